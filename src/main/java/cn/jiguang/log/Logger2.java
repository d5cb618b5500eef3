package cn.jiguang.log;

import android.util.Log;

import cn.jiguang.api.JCoreManager;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class Logger2 {

    private static void log(int priority, boolean writeToFile, String tag, String message,
            Throwable tr) {
        JCoreManager.onEvent(null, StringFog.decrypt(""), 18, tag, null, priority,
                writeToFile, message, null);
    }

    public static void debug(String tag, String message) {
        log(Log.DEBUG, true, tag, message, null);
    }

    public static void debugNoFile(String tag, String message) {
        log(Log.DEBUG, false, tag, message, null);
    }

    public static void info(String tag, String message) {
        log(Log.INFO, true, tag, message, null);
    }

    public static void warn(String tag, String message) {
        log(Log.WARN, true, tag, message, null);
    }

    public static void warnNoFile(String tag, String message) {
        log(Log.WARN, false, tag, message, null);
    }

    public static void error(String tag, String message) {
        log(Log.ERROR, true, tag, message, null);
    }
}
