package com.eldedor.android.mediation.utility;

import android.util.Log;

import com.eldedor.android.mediation.MediationConfig;
import com.eldedor.android.mediation.sdk.SpaceConfig;

/** Debug log of the mediation layer; callers only log when MediationManager.sDebugMode is on. */
public final class DebugLog {
    private static final String TAG = "Mediation";

    private DebugLog() {
    }

    private static String tag(SpaceConfig config) {
        return config == null ? TAG : TAG + "[" + config.spaceId + "]";
    }

    public static void debug(SpaceConfig config, String msg) {
        Log.d(tag(config), msg);
    }

    public static void info(SpaceConfig config, String msg) {
        Log.i(tag(config), msg);
    }

    public static void warn(SpaceConfig config, String msg) {
        Log.w(tag(config), msg);
    }

    public static void e(SpaceConfig config, String msg) {
        Log.e(tag(config), msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void logEvent(SpaceConfig config, String msg) {
        Log.i(tag(config), msg);
    }

    public static void postEvent(SpaceConfig config, String msg) {
        Log.i(tag(config), msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag == null || tag.isEmpty() ? TAG : tag, msg);
    }
}
