package com.bytedance.sdk.openadsdk.core.b;

import android.content.Context;

/** Stores a long value of the ad events (a time) in the SDK's preferences. */
public class c {
    public static void a(Context context, String key, long value) {
        if (context == null) {
            return;
        }
        context.getSharedPreferences("tt_sdk_prefs", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
