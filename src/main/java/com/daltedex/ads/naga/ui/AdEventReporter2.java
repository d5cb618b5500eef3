package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter2 implements RewardedAdManager.RewardCallback {
    public final ActivityHolder client;

    public AdEventReporter2(ActivityHolder adContext) {
        this.client = adContext;
    }

    @Override
    public void reportResult(String placementId, int amount, String rewardType) {
        JSONObject object = new JSONObject();
        try {
            if (placementId == null) {
                object.put(StringFog.decrypt(""), String.valueOf(false));
                object.put(StringFog.decrypt(""), rewardType);
            } else {
                object.put(StringFog.decrypt(""), String.valueOf(true));
                object.put(StringFog.decrypt(""), amount);
                object.put(StringFog.decrypt(""), placementId);
            }
        } catch (JSONException e) {
        }
        String data = object.toString();
        ((WebViewJsBridge) client.adContext).dispatchToJs(data, StringFog.decrypt(""));
    }

}
