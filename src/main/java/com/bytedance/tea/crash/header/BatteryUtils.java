package com.bytedance.tea.crash.header;

import org.json.JSONObject;

/** The battery level and status as the JSON a crash report carries. */
public final class BatteryUtils {
    private BatteryUtils() {
    }

    public static JSONObject toJson(int level, int status) {
        JSONObject json = new JSONObject();
        try {
            json.put("battery", level);
            json.put("battery_status", status);
        } catch (Exception ignored) {
        }
        return json;
    }
}
