package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

import java.util.Map;

public class ConfigFetchTask implements Runnable {
    public final ConfigManager owner;

    public ConfigFetchTask(ConfigManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String url = StringFog.decrypt("");
        try {
            final Context context = NagaAds.getContext();
            Map<String, String> params = NagaUtils.buildRequestParams(context);
            url = UrlUtils.appendParams(url, params);
            String response = NagaUtils.fetchUrlBody(url);
            JSONObject object = new JSONObject(response);
            AdEventTracker config = object.getInt(StringFog.decrypt("")) == 200
                    ? new AdEventTracker(object.getJSONObject(StringFog.decrypt("")), owner.defaultConfig) : null;
            owner.setConfig(config);
        } catch (Throwable ignored) {
            if (owner.pendingTask == this) {
                owner.pendingTask = null;
            }
            return;
        }

        if (owner.pendingTask != this) {
            return;
        }
        owner.pendingTask = null;
    }

}
