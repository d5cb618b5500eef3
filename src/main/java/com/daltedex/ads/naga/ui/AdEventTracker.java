package com.daltedex.ads.naga.ui;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdEventTracker extends AppInfo {

    public JSONObject json;
    public AdEventTracker(JSONObject json, AppInfo adInfoHolder) {
        super(adInfoHolder);
        this.json = json;
    }

    @Override
    public Object lookup(String key) {
        Object value = null;
        if (json != null) {
            value = json.opt(key);

            // JSON arrays are handed out as plain object arrays
            if (value instanceof JSONArray) {
                JSONArray arrayValue = (JSONArray) value;
                int length = arrayValue.length();
                Object[] array = new Object[arrayValue.length()];
                for (int index = 0; index < length; index++) {
                    Object item = arrayValue.opt(index);
                    array[index] = item;
                }

                value = array;
            }
        }
        return value != null ? value : null;
    }
}
