package com.bytedance.tea.crash.model;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/** The parameters a crash report carries besides its header: the host's common and extra params. */
public class CrashPayload {
    private final JSONObject json = new JSONObject();

    private CrashPayload() {
    }

    public static CrashPayload create(Context context) {
        CrashPayload payload = new CrashPayload();
        payload.put("package", context.getPackageName());
        return payload;
    }

    public JSONObject getJson() {
        return json;
    }

    private void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public void add(Map<String, Object> params) {
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    public void addExtra(JSONObject extra) {
        CrashEvent.merge(json, extra);
    }
}
