package com.ss.android.common.applog;

import android.content.Context;

/** The app-log entry the host calls: start, page resume/pause, the signed-in user. */
public class TeaAgent {
    public static void init(TeaConfig config) {
        if (config == null) return;
        AppLog.init(config.context, config);
    }

    public static void onResume(Context context) {
        AppLog.onResume(context);
    }

    public static void onPause(Context context) {
        AppLog.onPause(context);
    }

    public static void setUserUniqueID(String id) {
        AppLog.setUserUniqueID(id);
    }
}
