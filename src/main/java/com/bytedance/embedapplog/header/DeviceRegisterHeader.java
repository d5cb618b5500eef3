package com.bytedance.embedapplog.header;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.embed_device_register.DeviceRegisterUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

final class DeviceRegisterHeader extends HeaderCollector {

    private final ConfigStore config;

    DeviceRegisterHeader(Context context, ConfigStore config) {
        super(true, false);
        this.config = config;
    }

    @Override
    protected boolean fill(JSONObject json) throws JSONException {
        String deviceId = DeviceRegisterUtils.resolveDeviceId(config.getSettingsPrefs());
        if (!TextUtils.isEmpty(deviceId)) {
            json.put(StringFog.decrypt(""), deviceId);
            return true;
        }
        return false;
    }
}
