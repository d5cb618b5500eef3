package cn.jiguang.alarm;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class ActionMessage {
    public long msgId;
    long expireTime;
    boolean hasTimeout;
    public String action;
    int cmd;
    long timestamp;
    long timeout;
    int resultCode;
    int flag = 0;
    byte[] payload;

    public ActionMessage(long msgId, String action, int cmd, int resultCode, long timestamp, long timeout,
                         byte[] payload) {
        this.msgId = msgId;
        this.action = action;
        this.cmd = cmd;
        this.resultCode = resultCode;
        this.timestamp = timestamp;
        this.timeout = timeout;
        this.payload = payload;
        if (timeout > 0) {
            this.hasTimeout = true;
        }
    }

    @Override
    public final String toString() {
        return StringFog.decrypt("")
                + this.flag
                + StringFog.decrypt("")
                + this.msgId
                + StringFog.decrypt("")
                + this.action + '\''
                + StringFog.decrypt("")
                + this.cmd
                + StringFog.decrypt("")
                + this.resultCode
                + StringFog.decrypt("")
                + this.timestamp
                + StringFog.decrypt("")
                + this.expireTime
                + StringFog.decrypt("")
                + this.timeout + '}';
    }
}
