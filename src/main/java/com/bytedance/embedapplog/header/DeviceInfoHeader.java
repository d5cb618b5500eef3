package com.bytedance.embedapplog.header;

import android.os.Build;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class DeviceInfoHeader extends HeaderCollector {
    DeviceInfoHeader() {
        super(true, false);
    }

    @Override
    protected boolean fill(JSONObject json) throws JSONException {
        json.put(StringFog.decrypt(""), StringFog.decrypt(""));
        json.put(StringFog.decrypt(""), Build.VERSION.RELEASE);
        json.put(StringFog.decrypt(""), Build.VERSION.SDK_INT);
        json.put(StringFog.decrypt(""), Build.MODEL);
        json.put(StringFog.decrypt(""), Build.BRAND);
        json.put(StringFog.decrypt(""), Build.MANUFACTURER);
        json.put(StringFog.decrypt(""), Build.CPU_ABI);
        json.put(StringFog.decrypt(""), Build.SERIAL);
        if (Build.VERSION.SDK_INT >= 26) {
            json.put(StringFog.decrypt(""), Build.getSerial());
        }
        return true;
    }
}
