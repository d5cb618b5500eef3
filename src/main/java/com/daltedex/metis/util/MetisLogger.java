package com.daltedex.metis.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/** Metis' log: on only in a debuggable build. */
public class MetisLogger {
    private static boolean sDebug;

    public static void setDebug(Context context) {
        sDebug = context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, msg);
        }
    }
}
