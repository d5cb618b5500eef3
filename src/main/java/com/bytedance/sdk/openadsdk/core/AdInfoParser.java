package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

/** Reads an ad back from the JSON that k.af() writes (its plain fields, under the same keys). */
public final class AdInfoParser {
    private AdInfoParser() {
    }

    public static AdInfo parse(JSONObject json) {
        if (json == null) {
            return null;
        }
        AdInfo ad = new AdInfo();
        ad.k(json.optInt(StringFog.decrypt("")));
        ad.c(json.optString(StringFog.decrypt("")));
        ad.h(json.optString(StringFog.decrypt("")));
        ad.b(json.optString(StringFog.decrypt("")));
        ad.b(json.optBoolean(StringFog.decrypt("")));
        ad.n(json.optInt(StringFog.decrypt("")));
        ad.h(json.optInt(StringFog.decrypt("")));
        ad.a(json.optBoolean(StringFog.decrypt("")));
        ad.b(json.optInt(StringFog.decrypt("")));
        ad.a(json.optString(StringFog.decrypt("")));
        ad.f(json.optInt(StringFog.decrypt("")));
        ad.a(json.optInt(StringFog.decrypt("")));
        ad.i(json.optInt(StringFog.decrypt("")));
        ad.j(json.optInt(StringFog.decrypt("")));
        return ad;
    }
}
