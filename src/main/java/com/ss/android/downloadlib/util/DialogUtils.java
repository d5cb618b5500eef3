package com.ss.android.downloadlib.util;

import android.util.Log;

/**
 * Debug log of the ad download library.
 */
public class DialogUtils {
    public static void log(String tag, String message, Throwable throwable) {
        Log.d(tag, String.valueOf(message), throwable);
    }
}
