package com.bytedance.sdk.openadsdk.utils;

import android.util.Log;

/** The ad SDK's short log helper: b = debug, c = info, e = error; logs only while debug logging is on. */
public class u {
    private static volatile boolean enabled;

    public static void a(boolean on) {
        enabled = on;
    }

    public static boolean a() {
        return enabled;
    }

    public static void b(String msg) {
        b("TTAdSdk", msg);
    }

    public static void b(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void c(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
