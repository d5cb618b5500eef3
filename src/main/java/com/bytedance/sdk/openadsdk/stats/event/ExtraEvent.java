package com.bytedance.sdk.openadsdk.stats.event;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public class ExtraEvent extends BaseEvent<ExtraEvent> {

    private JSONObject extras = new JSONObject();

    public ExtraEvent putExtra(String key, Object value) {
        if (!TextUtils.isEmpty(key) && value != null) {
            try {
                extras.put(key, value);
            } catch (Throwable ignored) {}
        }
        return this;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = super.toJson();
        try {
            String payloadStr = json.optString(StringFog.decrypt(""), null);
            JSONObject payloadJson;
            if (TextUtils.isEmpty(payloadStr)) {
                payloadJson = new JSONObject();
            } else {
                payloadJson = new JSONObject(payloadStr);
            }
            payloadJson.put(StringFog.decrypt(""), extras);
            json.put(StringFog.decrypt(""), payloadJson.toString());
        } catch (Exception ignored) {}
        return json;
    }
}
