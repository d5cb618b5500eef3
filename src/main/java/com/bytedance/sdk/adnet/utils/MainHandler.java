package com.bytedance.sdk.adnet.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A handler that hands its messages to a callback object. */
public class MainHandler extends Handler {
    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    private final MessageCallback callback;

    public MainHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
