package com.bytedance.embedapplog.header;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.embedapplog.AppLog;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class MacHeader extends HeaderCollector {
    private final Context context;
    private final ConfigStore config;

    MacHeader(Context context, ConfigStore config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    protected boolean fill(JSONObject jo) throws JSONException {
        String macAddress;
        if (AppLog.getInitConfig() != null) {
            macAddress = AppLog.getInitConfig().getSensitiveInfoProvider().getMac();
        } else {
            macAddress = "";
        }

        if (!TextUtils.isEmpty(macAddress)) {
            jo.put(StringFog.decrypt("VAI="), macAddress);
        }

        return true;
    }
}
