package com.umeng.commonsdk.stateless;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts the SDK's own events (such as 273, an envelope sent) in its preferences. */
public class StatsReporter {
    private static Context sContext;

    public StatsReporter(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void sendMessage(int what) {
        if (sContext == null) {
            return;
        }
        SharedPreferences prefs = sContext.getSharedPreferences("umeng_stats", Context.MODE_PRIVATE);
        String key = String.valueOf(what);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
