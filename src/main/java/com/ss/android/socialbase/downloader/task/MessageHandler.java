package com.ss.android.socialbase.downloader.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A Handler that passes its messages to a callback. */
public class MessageHandler extends Handler {
    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    private final MessageCallback callback;

    public MessageHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) callback.handleMessage(msg);
    }
}
