package com.bytedance.embedapplog.header;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.DeviceIdUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class AppInfoHeader extends HeaderCollector {
    private final Context context;
    private final ConfigStore config;

    AppInfoHeader(Context context, ConfigStore config) {
        super(false, false);
        this.context = context;
        this.config = config;
    }

    @Override
    protected boolean fill(JSONObject json) throws JSONException {
        int code = 336;
        json.put(StringFog.decrypt(""), code);
        json.put(StringFog.decrypt(""), StringFog.decrypt(""));
        json.put(StringFog.decrypt(""), config.getChannel());

        HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), config.getAid());
        HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), config.getReleaseBuild());
        HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), config.getRegion());
        HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), config.getLanguage());
        HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), config.getLastUserId());
        HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), config.getDid());
        HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), config.getAbVersion());
        HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), config.getAliyunUdid());

        String googleAid = config.getGoogleAid();
        if (TextUtils.isEmpty(googleAid)) {
            googleAid = DeviceIdUtils.resolveId(context, config);
        }
        if (!TextUtils.isEmpty(googleAid)) {
            HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), googleAid);
        }

        String fallbackId = config.getFallbackId();
        if (!TextUtils.isEmpty(fallbackId)) {
            try {
                json.put(StringFog.decrypt(""), new JSONObject(fallbackId));
            } catch (Throwable e) {
                Logger2.log(e);
            }
        }
        String custom = config.getHeader();
        if (custom != null && custom.length() > 0) {
            json.put(StringFog.decrypt(""), new JSONObject(custom));
        }
        HeaderUtils.putIfNotEmpty(json, StringFog.decrypt(""), config.getSessionId());
        return true;
    }
}
