package cn.jpush.android.local;

import java.nio.ByteBuffer;

/** A reply of the push server to the push features: command, request id, serial and body, parsed by subclasses. */
public abstract class JPushResponse {
    protected int cmd;
    protected long rid;
    public long rquestId;
    protected ByteBuffer body;

    public JPushResponse(int cmd, long rid, long requestId, ByteBuffer body) {
        this.cmd = cmd;
        this.rid = rid;
        this.rquestId = requestId;
        this.body = body;
    }

    public int getCmd() {
        return cmd;
    }

    public long getRid() {
        return rid;
    }

    public ByteBuffer getBody() {
        return body;
    }

    protected abstract void parseBody();

    @Override
    public String toString() {
        return "[cmd:" + cmd + ", rid:" + rid + ", requestId:" + rquestId + "]";
    }
}
