package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.collection.ArrayMap;

import java.util.Map;

/** Keeps the state of each app download of DownloadManager2 in the preferences. */
public final class TaskStore {
    public static final String PREFS = "naga_download_tasks";

    private TaskStore() {
    }

    public static void save(Context context) {
        ArrayMap<String, CacheEntry> tasks = DownloadManager2.getInstance(context).tasks2;
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear();
        if (tasks != null) {
            for (Map.Entry<String, CacheEntry> entry : tasks.entrySet()) {
                editor.putString(entry.getKey(), entry.getValue().state.name());
            }
        }
        editor.apply();
    }
}
