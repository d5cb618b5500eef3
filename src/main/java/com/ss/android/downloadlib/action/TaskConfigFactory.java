package com.ss.android.downloadlib.action;

import com.ss.android.socialbase.downloader.config.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads an ad download's task options from its download settings: the backup URLs of the download URL
 * and how its segments run.
 */
class TaskConfigFactory {

    static List<String> forUrl(String url, JSONObject settings) {
        List<String> backupUrls = new ArrayList<>();
        JSONArray array = settings == null ? null : settings.optJSONArray("backup_urls");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                String backupUrl = array.optString(i);
                if (!backupUrl.isEmpty() && !backupUrl.equals(url)) {
                    backupUrls.add(backupUrl);
                }
            }
        }
        return backupUrls;
    }

    static ThreadMode fromSettings(JSONObject settings) {
        int mode = settings == null ? 0 : settings.optInt("thread_mode", 0);
        return mode >= 0 && mode < ThreadMode.values().length ? ThreadMode.values()[mode] : ThreadMode.DEFAULT;
    }
}
