package com.bytedance.sdk.adnet.utils;

import android.util.Log;

import com.bytedance.sdk.adnet.AdNetManager;

/** The ad network layer's log, at or above its level, while logging is on (AdNetManager.setLogEnabled). */
public final class Logger2 {
    public enum Level {
        DEBUG, INFO, ERROR
    }

    private static volatile Level level = Level.INFO;

    private Logger2() {
    }

    public static void setLevel(Level newLevel) {
        level = newLevel;
    }

    public static void debug(String tag, String msg) {
        if (AdNetManager.isLogEnabled() && level == Level.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        if (AdNetManager.isLogEnabled() && level != Level.ERROR) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg, Throwable t) {
        if (AdNetManager.isLogEnabled()) {
            Log.e(tag, String.valueOf(msg), t);
        }
    }
}
