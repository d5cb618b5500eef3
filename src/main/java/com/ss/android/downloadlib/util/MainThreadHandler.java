package com.ss.android.downloadlib.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that hands its messages to a callback, held weakly.
 */
public class MainThreadHandler extends Handler {
    private final WeakReference<MessageCallback> callback;

    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    public MainThreadHandler(Looper looper, MessageCallback callback) {
        super(looper);
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public void handleMessage(Message msg) {
        MessageCallback target = callback.get();
        if (target != null && msg != null) {
            target.handleMessage(msg);
        }
    }
}
