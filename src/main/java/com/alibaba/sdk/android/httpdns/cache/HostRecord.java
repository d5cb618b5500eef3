package com.alibaba.sdk.android.httpdns.cache;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;

public class HostRecord {
    /**
     * An unique id to identify this hostRecord
     */
    public long id;

    /**
     * The host to be mapped.
     */
    public String host;

    public String ip;

    /**
     * Time in seconds.
     */
    public String expireTime;

    public ArrayList<IpRecord> ipRecords;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append(StringFog.decrypt(""));
        sb.append(StringFog.decrypt("")).append(id).append(StringFog.decrypt(""));
        sb.append(StringFog.decrypt("")).append(host).append(StringFog.decrypt(""));
        sb.append(StringFog.decrypt("")).append(ip).append(StringFog.decrypt(""));
        sb.append(StringFog.decrypt("")).append(expireTime).append(StringFog.decrypt(""));
        sb.append(StringFog.decrypt(""));
        if (ipRecords != null && ipRecords.size() > 0) {
            for (IpRecord ipRecord : this.ipRecords) {
                sb.append(ipRecord);
            }
        }
        sb.append(StringFog.decrypt(""));
        return sb.toString();
    }
}
