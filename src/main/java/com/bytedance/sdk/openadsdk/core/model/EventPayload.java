package com.bytedance.sdk.openadsdk.core.model;

import org.json.JSONObject;

import java.util.Map;

/** One resource load a web view made (its URL, request headers and the answer text) as a stats entry. */
public class EventPayload {
    private String tag;
    private Map<String, String> params;
    private String value;

    public EventPayload setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public EventPayload setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public EventPayload setValue(String value) {
        this.value = value;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("url", tag);
            if (params != null) {
                json.put("headers", new JSONObject(params));
            }
            json.put("value", value);
        } catch (Exception ignored) {
        }
        return json;
    }
}
