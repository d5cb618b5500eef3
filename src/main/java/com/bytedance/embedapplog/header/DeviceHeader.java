package com.bytedance.embedapplog.header;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.embed_device_register.DeviceRegisterUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class DeviceHeader extends HeaderCollector {
    private final Context context;
    private final ConfigStore config;

    DeviceHeader(Context context, ConfigStore config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    protected boolean fill(JSONObject jo) throws JSONException {
        SharedPreferences prefs = this.config.getSettingsPrefs();
        Map<String, String> map = DeviceRegisterUtils.getRegisterInfo(this.context, prefs);
        if (map != null) {
            JSONObject joDeviceRegister = new JSONObject(map);
            jo.put(StringFog.decrypt(""), joDeviceRegister);
            return true;
        }
        return false;
    }
}
