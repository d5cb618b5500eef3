package com.umeng.commonsdk.proguard;

import com.umeng.commonsdk.statistics.proto.IdSnapshot;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;

/** Writes an id snapshot in binary: version, time, the number of ids, then each name and value. */
public class ProtoSerializer {
    public byte[] serialize(IdSnapshot snapshot) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(snapshot.version);
        out.writeLong(snapshot.timestamp);
        out.writeInt(snapshot.ids.size());
        for (Map.Entry<String, String> id : snapshot.ids.entrySet()) {
            out.writeUTF(id.getKey());
            out.writeUTF(id.getValue());
        }
        out.flush();
        return bytes.toByteArray();
    }
}
