package com.bytedance.common.utility.collection;

import android.os.Message;

/** Holder of the message-callback interface. */
public class b {
    public interface a {
        void a(Message msg);
    }
}
