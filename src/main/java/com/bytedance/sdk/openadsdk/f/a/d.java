package com.bytedance.sdk.openadsdk.f.a;

import org.json.JSONObject;

/** A screen-load failure event: log type, event type, package, error code and message, log extra, ad id. */
public class d {
    private int logType;
    private String eventType;
    private String packageName;
    private int errorCode;
    private String errorMessage;
    private String logExtra;
    private String adId;

    public static d b() {
        return new d();
    }

    public d a(int logType) {
        this.logType = logType;
        return this;
    }

    public d c(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public d f(String packageName) {
        this.packageName = packageName;
        return this;
    }

    public d b(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public d g(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    public d h(String logExtra) {
        this.logExtra = logExtra;
        return this;
    }

    public d d(String adId) {
        this.adId = adId;
        return this;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", logType).put("event_type", eventType).put("package", packageName)
                    .put("error_code", errorCode).put("error_msg", errorMessage).put("log_extra", logExtra).put("ad_id", adId);
        } catch (Exception ignored) {
        }
        return json;
    }
}
