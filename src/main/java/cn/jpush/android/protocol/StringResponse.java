package cn.jpush.android.protocol;

import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushResponse;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.nio.ByteBuffer;

public class StringResponse extends JPushResponse {
    String message;
    int errorCode;

    public StringResponse(int cmd, long rid, long requestId, ByteBuffer body) {
        super(cmd, rid, requestId, body);
        parseBody();
    }

    public StringResponse(JPushResponse response) {
        this(response.getCmd(), response.getRid(), response.rquestId, response.getBody());
    }

    public String getMessage() {
        return message;
    }

    @Override
    protected void parseBody() {
        try {
            if (cmd == 10) {
                errorCode = body.getShort();
            }

            if (errorCode > 0) {
                Logger.e(StringFog.decrypt(""),
                        StringFog.decrypt("") + errorCode);
                return;
            }

            final short len = body.getShort();
            final byte[] messageBytes = new byte[len];
            body.get(messageBytes);
            this.message = new String(messageBytes, StringFog.decrypt(""));
        } catch (Throwable th) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt("") + th.getMessage());
        }
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + this.message
                + StringFog.decrypt("") + super.toString();
    }
}
