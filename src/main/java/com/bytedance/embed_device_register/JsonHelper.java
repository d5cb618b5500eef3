package com.bytedance.embed_device_register;

import org.json.JSONObject;

/** Turns an optional JSON object into the text sent as a query parameter (null when absent or empty). */
public final class JsonHelper {
    private JsonHelper() {
    }

    public static String stringify(JSONObject json) {
        return json == null || json.length() == 0 ? null : json.toString();
    }
}
