package com.bytedance.sdk.openadsdk.core.d;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

import org.json.JSONObject;

public class c {
    private String a;
    private String b;
    private Map<String, String> c;

    public void a(String a) {
        this.a = a;
    }

    public void b(String b) {
        this.b = b;
    }

    public void a(Map<String, String> c) {
        this.c = c;
    }

    public JSONObject a() {
        JSONObject object = new JSONObject();
        // Both values are required; otherwise an empty object is returned
        if ((TextUtils.isEmpty(a)) || (TextUtils.isEmpty(b))) {
            return object;
        }
        try {
            object.put(StringFog.decrypt(""), a);
            object.put(StringFog.decrypt(""), b);
            JSONObject extras = new JSONObject();
            if ((c != null) && (c.size() > 0)) {
                for (Map.Entry<String, String> entry : c.entrySet()) {
                    extras.put(entry.getKey(), entry.getValue());
                }
            }
            object.put(StringFog.decrypt(""), extras);
        } catch (Exception e) {
        }
        return object;
    }
}
