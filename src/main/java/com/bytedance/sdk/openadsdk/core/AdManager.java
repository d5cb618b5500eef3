package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/** The ad SDK's process-wide state: the application context the SDK's parts work with. */
public final class AdManager {
    private static volatile Context context;

    private AdManager() {
    }

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return context;
    }

    public static void ensureInit() {
        if (context == null) {
            throw new IllegalStateException("TTAdSdk.init was not called");
        }
    }
}
