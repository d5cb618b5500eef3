package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/** Short names of the SDK's globals: a() the context ({@link AdManager}), a(Context) sets it if unset, h() the video settings. */
public class o {
    public static Context a() {
        return AdManager.getContext();
    }

    public static void a(Context context) {
        if (AdManager.getContext() == null) {
            AdManager.init(context);
        }
    }

    public static h_2 h() {
        return h_2.c();
    }
}
