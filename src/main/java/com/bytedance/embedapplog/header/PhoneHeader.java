package com.bytedance.embedapplog.header;

import android.content.Context;

import com.bytedance.embedapplog.util.DeviceUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneHeader extends HeaderCollector {
    private final Context context;

    PhoneHeader(Context context, ConfigStore config) {
        super(true, true);
        this.context = context;
    }

    @Override
    protected boolean fill(JSONObject jo) throws JSONException {
        String advertisingId = DeviceUtils.getAdvertisingId(this.context);
        HeaderUtils.putIfNotEmpty(jo, StringFog.decrypt(""), advertisingId);
        return true;
    }
}
