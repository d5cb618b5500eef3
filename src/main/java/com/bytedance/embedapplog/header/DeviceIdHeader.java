package com.bytedance.embedapplog.header;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceIdHeader extends HeaderCollector {
    private final Context context;

    DeviceIdHeader(Context context) {
        super(false, false);
        this.context = context;
    }

    @Override
    protected boolean fill(JSONObject json) throws JSONException {
        SharedPreferences sp =
                context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        String keyName = StringFog.decrypt("");
        String lastDeviceId = sp.getString(keyName, null);
        if (!HeaderUtils.isInvalidId(lastDeviceId)) {
            try {
                lastDeviceId = UUID.randomUUID().toString();
                String persistName = StringFog.decrypt("");
                lastDeviceId = persistId(persistName, lastDeviceId);
            } catch (Exception ignored) {
            }
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(keyName, lastDeviceId);
            edit.apply();
        }
        json.put(StringFog.decrypt(""), lastDeviceId);
        return true;
    }
}
