package cn.jpush.android.protocol;

import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushResponse;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.nio.ByteBuffer;

public class MessageResponse extends JPushResponse {
    int type;
    long sequence;
    String text;

    public MessageResponse(int cmd, long rid, long requestId, ByteBuffer body) {
        super(cmd, rid, requestId, body);
        parseBody();
    }

    public MessageResponse(JPushResponse response) {
        this(response.getCmd(), response.getRid(), response.rquestId, response.getBody());
    }

    public int getType() {
        return type;
    }

    public long getSequence() {
        return sequence;
    }

    public String getText() {
        return text;
    }

    @Override
    protected void parseBody() {
        try {
            this.type = body.get();
            this.sequence = body.getLong();
            short length = body.getShort();
            byte[] textBytes = new byte[length];
            body.get(textBytes);
            text = new String(textBytes, StringFog.decrypt(""));
        } catch (Throwable th) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + this.type
                + StringFog.decrypt("") + this.sequence
                + StringFog.decrypt("") + this.text
                + StringFog.decrypt("") + super.toString();
    }
}
