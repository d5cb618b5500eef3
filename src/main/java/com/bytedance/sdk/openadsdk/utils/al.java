package com.bytedance.sdk.openadsdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A handler that hands each message to its callback. */
public class al extends Handler {
    private final a callback;

    public al(Looper looper, a callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.a(msg);
        }
    }

    public interface a {
        void a(Message message);
    }
}
