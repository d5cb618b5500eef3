package com.bytedance.sdk.openadsdk.utils;

import android.os.Looper;
import android.os.Message;

/** {@link al} on the main thread for a callback under the readable name handleMessage. */
public class MessageHandler extends al {
    public MessageHandler(Callback callback) {
        super(Looper.getMainLooper(), callback);
    }

    public interface Callback extends al.a {
        void handleMessage(Message msg);

        @Override
        default void a(Message message) {
            handleMessage(message);
        }
    }
}
