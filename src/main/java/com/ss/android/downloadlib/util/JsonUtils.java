package com.ss.android.downloadlib.util;

import static com.valdevan.games.free.merge.building.android.StringFog.decrypt;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    public static String buildJsonString(String type, String errorMsg, boolean success, String status) {
        JSONObject jo = new JSONObject();

        try {
            jo.put(decrypt(""), type);
            if (!TextUtils.isEmpty(errorMsg)) {
                jo.put(decrypt(""), errorMsg);
            }
            jo.put(decrypt(""), success);
            jo.put(decrypt(""), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo.toString();
    }
}
