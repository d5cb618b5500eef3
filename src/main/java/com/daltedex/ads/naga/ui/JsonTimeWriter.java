package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonTimeWriter {
    public AdObserver writer;

    public JsonTimeWriter(AdObserver observer) {
        this.writer = observer;
    }

    public final void putStartTime(JSONObject json, long time) {
        try {
            json.put(StringFog.decrypt(""), time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void putEndTime(JSONObject json, long time) {
        try {
            json.put(StringFog.decrypt(""), time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
