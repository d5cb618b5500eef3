package com.bytedance.tea.crash.model;

import com.bytedance.tea.crash.header.provider.HeaderConfig;

import org.json.JSONObject;

import java.util.Iterator;

/** One crash report as JSON: header parts and values are merged in; extras go into its "extra" object. */
public class CrashEvent {
    static final String EXTRA = "extra";
    static final String COMMON = "common";

    private final JSONObject json;

    public CrashEvent() {
        this(new JSONObject());
    }

    public CrashEvent(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public void put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (Exception ignored) {
        }
    }

    public void add(JSONObject part) {
        merge(json, part);
    }

    public void add(HeaderConfig config) {
        if (config != null) {
            add(config.toJson());
        }
    }

    public void add(CrashPayload payload) {
        if (payload != null) {
            add(payload.getJson());
        }
    }

    public void addExtra(JSONObject extra) {
        if (extra == null) {
            return;
        }
        JSONObject target = json.optJSONObject(EXTRA);
        if (target == null) {
            target = new JSONObject();
            put(EXTRA, target);
        }
        merge(target, extra);
    }

    public void setCommonData(JSONObject common) {
        if (common != null && common.length() > 0) {
            put(COMMON, common);
        }
    }

    static void merge(JSONObject target, JSONObject part) {
        if (part == null) {
            return;
        }
        for (Iterator<String> it = part.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                target.put(key, part.opt(key));
            } catch (Exception ignored) {
            }
        }
    }
}
