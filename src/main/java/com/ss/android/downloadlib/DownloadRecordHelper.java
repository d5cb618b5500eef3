package com.ss.android.downloadlib;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the time from which finished downloads still count for the install prompt; reset() moves it to now.
 */
public class DownloadRecordHelper {
    private static final String PREFS = "sp_ad_download_record";
    private static final String KEY_TIMESTAMP = "timestamp";
    private static volatile DownloadRecordHelper instance;
    private final SharedPreferences prefs;

    private DownloadRecordHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static DownloadRecordHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadRecordHelper.class) {
                if (instance == null) {
                    instance = new DownloadRecordHelper(context);
                }
            }
        }
        return instance;
    }

    public long getTimestamp() {
        return prefs.getLong(KEY_TIMESTAMP, 0L);
    }

    public void reset() {
        prefs.edit().putLong(KEY_TIMESTAMP, System.currentTimeMillis()).apply();
    }
}
