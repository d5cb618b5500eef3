package com.bytedance.embedapplog.header;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class AbHeader extends HeaderCollector {
    private final Context context;
    private final ConfigStore config;

    AbHeader(Context context, ConfigStore config) {
        super(true, false);
        this.context = context;
        this.config = config;
    }

    @Override
    protected boolean fill(JSONObject json) throws JSONException {
        if (!TextUtils.isEmpty(config.getAbClient())) {
            json.put(StringFog.decrypt(""), config.getAbClient());
        }
        if (!TextUtils.isEmpty(config.getAbVersion())) {
            if (Logger2.sEnable) {
                Logger2.log(StringFog.decrypt("") + config.getAbVersion(), null);
            }
            json.put(StringFog.decrypt(""), config.getAbVersion());
        }
        if (!TextUtils.isEmpty(config.getAbGroup())) {
            json.put(StringFog.decrypt(""), config.getAbGroup());
        }
        if (!TextUtils.isEmpty(config.getAbFeature())) {
            json.put(StringFog.decrypt(""), config.getAbFeature());
        }
        return true;
    }
}
