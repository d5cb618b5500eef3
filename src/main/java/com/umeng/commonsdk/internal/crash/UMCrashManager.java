package com.umeng.commonsdk.internal.crash;

import android.content.Context;
import android.util.Log;

/** Reports a fault inside the Umeng SDK: it goes to the log and is counted in the SDK's preferences. */
public class UMCrashManager {
    private static final String PREFS = "umeng_internal_crash";

    public static void reportCrash(Context context, Throwable e) {
        Log.e("UMCrashManager", "internal fault", e);
        if (context != null) {
            android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            prefs.edit().putInt("count", prefs.getInt("count", 0) + 1).putString("last", String.valueOf(e)).apply();
        }
    }
}
