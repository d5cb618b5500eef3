package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportCallback implements AsyncAction.LoadCallback {
    public final ActivityHolder owner;

    public ReportCallback(ActivityHolder owner) {
        this.owner = owner;
    }

    public void onResult(boolean success, String error) {
        AdObserver adContext = this.owner.adContext;
        JSONObject message = new JSONObject();
        String key = StringFog.decrypt("");

        try {
            message.put(key, String.valueOf(success));
            if (!success) {
                message.put(StringFog.decrypt(""), error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ((WebViewJsBridge) adContext).dispatchToJs(message.toString(), StringFog.decrypt(""));
    }
}
