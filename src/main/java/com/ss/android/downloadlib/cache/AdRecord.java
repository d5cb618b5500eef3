package com.ss.android.downloadlib.cache;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadlib.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跟广告相关的模型
 * 存储模型信息
 */
public class AdRecord {
    public long downloadId;
    public long logId;
    public long modelId;
    public String appName;
    public String logExtra;
    public String category;
    public String label;

    public volatile long lastUpdateTime;

    public AdRecord() {
    }

    public AdRecord(long downloadId, long logId, long modelId, String appName, String logExtra, String category, String label) {
        this.downloadId = downloadId;
        this.logId = logId;
        this.modelId = modelId;
        this.appName = appName;
        this.logExtra = logExtra;
        this.category = category;
        this.label = label;
    }

    public void updateTimestamp() {
        this.lastUpdateTime = System.currentTimeMillis();
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put(StringFog.decrypt(""), downloadId);
            object.put(StringFog.decrypt(""), logId);
            object.put(StringFog.decrypt(""), modelId);
            object.put(StringFog.decrypt(""), appName);
            object.put(StringFog.decrypt(""), logExtra);
            object.put(StringFog.decrypt(""), category);
            object.put(StringFog.decrypt(""), label);
            object.put(StringFog.decrypt(""), lastUpdateTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public static AdRecord fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdRecord record = new AdRecord();
        try {
            record.downloadId = AppUtils.optLong(json, StringFog.decrypt(""));
            record.logId = AppUtils.optLong(json, StringFog.decrypt(""));
            record.modelId = AppUtils.optLong(json, StringFog.decrypt(""));
            record.appName = json.optString(StringFog.decrypt(""));
            record.logExtra = json.optString(StringFog.decrypt(""));
            record.category = json.optString(StringFog.decrypt(""));
            record.label = json.optString(StringFog.decrypt(""));
            record.lastUpdateTime = AppUtils.optLong(json, StringFog.decrypt(""));
            return record;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
