package com.bytedance.tea.crash.util;

import android.content.Context;

import org.json.JSONObject;

/** The network the device is on, as the JSON part of a crash header. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static JSONObject getNetworkInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("access", NetworkUtils2.getNetworkName(context));
        } catch (Exception ignored) {
        }
        return json;
    }
}
