package cn.jpush.android.protocol;

import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushResponse;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.nio.ByteBuffer;

public class StatusResponse extends JPushResponse {
    private int code;

    public StatusResponse(int cmd, long cid, long requestId, ByteBuffer body) {
        super(cmd, cid, requestId, body);
        parseBody();
    }

    public StatusResponse(JPushResponse response) {
        this(response.getCmd(), response.getRid(), response.rquestId, response.getBody());
    }

    public int getCode() {
        return code;
    }

    @Override
    protected void parseBody() {
        try {
            this.code = body.getShort();
        } catch (Throwable th) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt("") + th.getMessage());
        }
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + this.code;
    }
}
