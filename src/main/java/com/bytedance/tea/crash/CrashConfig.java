package com.bytedance.tea.crash;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's crash-report settings: the collector address (the setting {@link #URL_PROPERTY} when the host
 * gives none; runs and tests point it at the collector stand-in), custom parameters and header parts.
 */
public class CrashConfig {
    public static final String URL_PROPERTY = "tea.crash.url";

    private final String aid;
    private final String url;
    private final Map<String, Object> customParams = new HashMap<>();
    private final JSONObject appHeader = new JSONObject();

    public CrashConfig(String aid, String url) {
        this.aid = aid;
        this.url = url;
        try {
            appHeader.put("aid", aid);
        } catch (Exception ignored) {
        }
    }

    public String getAid() {
        return aid;
    }

    public String getUrl() {
        return url != null && !url.isEmpty() ? url : System.getProperty(URL_PROPERTY, "");
    }

    public Map<String, Object> getCustomParams() {
        return customParams;
    }

    public CrashConfig putCustomParam(String key, Object value) {
        customParams.put(key, value);
        return this;
    }

    public JSONObject getBaseHeader() {
        return null;
    }

    public JSONObject getAppHeader() {
        return appHeader;
    }

    public JSONObject getExtraHeader() {
        return null;
    }

    public JSONObject getPayloadParams() {
        return null;
    }
}
