package com.bytedance.embedapplog.header;

import android.content.SharedPreferences;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class CachedIdHeader extends HeaderCollector {

    private final ConfigStore config;

    CachedIdHeader(ConfigStore config) {
        super(true, false, false);
        this.config = config;
    }

    @Override
    protected boolean fill(JSONObject header) throws JSONException {
        // read from settings preferences
        SharedPreferences sp = config.getSettingsPrefs();
        String serverDeviceId = sp.getString(StringFog.decrypt(""), null);
        String installId = sp.getString(StringFog.decrypt(""), null);
        String ssid = sp.getString(StringFog.decrypt(""), null);

        HeaderUtils.putIfNotEmpty(header, StringFog.decrypt(""), serverDeviceId);
        HeaderUtils.putIfNotEmpty(header, StringFog.decrypt(""), installId);
        HeaderUtils.putIfNotEmpty(header, StringFog.decrypt(""), ssid);

        long userUniqueId = sp.getLong(StringFog.decrypt(""), 0);
        if (!HeaderUtils.isInvalidId(serverDeviceId) || !HeaderUtils.isInvalidId(installId)) {
            // 已经获取到了id, 之前存下来的值清掉
            if (userUniqueId != 0) {
                userUniqueId = 0;
                sp.edit().putLong(StringFog.decrypt(""), userUniqueId).apply();
            }
        }
        header.put(StringFog.decrypt(""), userUniqueId);
        return true;
    }

}
