package com.bytedance.sdk.openadsdk.utils;

import android.util.Log;

/** The ad SDK's log: writes to logcat while logging is on (the host's debug setting turns it on). */
public class Logger2 {
    private static final String DEFAULT_TAG = "TTAdSdk";
    private static volatile boolean enabled;

    public static void setLogEnabled(boolean on) {
        enabled = on;
    }

    public static boolean isLogEnabled() {
        return enabled;
    }

    public static boolean isDebug() {
        return enabled;
    }

    public static void log(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        if (enabled) {
            Log.v(tag(tag), String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag(tag), String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg, Throwable t) {
        if (enabled) {
            Log.i(tag(tag), String.valueOf(msg), t);
        }
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable t) {
        if (enabled) {
            Log.w(tag(tag), String.valueOf(msg), t);
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag(tag), String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg, Throwable t) {
        if (enabled) {
            Log.e(tag(tag), String.valueOf(msg), t);
        }
    }

    public static void logError(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    public static void logException(String tag, String msg, Throwable t) {
        error(tag, msg, t);
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
