package com.bytedance.embedapplog.util;

import android.util.Log;

/** The app log's own log: writes to logcat while sEnable is on (InitConfig's log switch sets it). */
public class Logger2 {
    private static final String TAG = "AppLog";

    public static volatile boolean sEnable;

    public static void debug(String msg, Throwable t) {
        if (sEnable) {
            Log.d(TAG, String.valueOf(msg), t);
        }
    }

    public static void log(String msg, Throwable t) {
        debug(msg, t);
    }

    public static void log(Throwable t) {
        debug("", t);
    }

    public static void info(String msg, Throwable t) {
        if (sEnable) {
            Log.i(TAG, String.valueOf(msg), t);
        }
    }

    public static void logInfo(String msg, Throwable t) {
        info(msg, t);
    }

    public static void warn(String msg, Throwable t) {
        if (sEnable) {
            Log.w(TAG, String.valueOf(msg), t);
        }
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, String.valueOf(msg), t);
    }

    public static void error(Throwable t) {
        error("", t);
    }

    public static void logError(String msg, Throwable t) {
        error(msg, t);
    }

    public static void logThrowable(Throwable t) {
        error("", t);
    }
}
