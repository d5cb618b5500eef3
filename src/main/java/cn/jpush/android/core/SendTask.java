package cn.jpush.android.core;

import org.json.JSONObject;

/** Sends one command to the ASUS push service on PushCore's worker thread. */
final class SendTask implements Runnable {
    private final String cmd;
    private final long rid;
    private final JSONObject data;

    SendTask(String cmd, long rid, JSONObject data) {
        this.cmd = cmd;
        this.rid = rid;
        this.data = data;
    }

    @Override
    public void run() {
        PushCore.doSend(cmd, rid, data);
    }
}
