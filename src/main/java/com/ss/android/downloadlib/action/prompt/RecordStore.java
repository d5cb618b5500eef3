package com.ss.android.downloadlib.action.prompt;

import android.content.Context;
import android.content.SharedPreferences;

import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.cache.AdRecord;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;

/**
 * Stores lists of AdRecord as a JSON array under a key of a preferences file.
 */
class RecordStore {

    private SharedPreferences prefs(String name) {
        return AdDownloadConfig.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    CopyOnWriteArrayList<AdRecord> loadRecords(String name, String key) {
        CopyOnWriteArrayList<AdRecord> records = new CopyOnWriteArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs(name).getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                AdRecord record = AdRecord.fromJson(array.optJSONObject(i));
                if (record != null) {
                    records.add(record);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return records;
    }

    void saveRecords(String name, String key, CopyOnWriteArrayList<AdRecord> records) {
        JSONArray array = new JSONArray();
        for (AdRecord record : records) {
            array.put(record.toJson());
        }
        prefs(name).edit().putString(key, array.toString()).apply();
    }

    void clearRecords(String name, String key) {
        prefs(name).edit().remove(key).apply();
    }
}
