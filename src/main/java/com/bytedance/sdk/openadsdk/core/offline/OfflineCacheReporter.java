package com.bytedance.sdk.openadsdk.core.offline;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;

public class OfflineCacheReporter {

    public static void reportCacheStart(Context ctx, AdInfo ad) {
        AdEventReporter.reportAdEventWithParams(ctx, ad, StringFog.decrypt(""), StringFog.decrypt(""), null);
    }


    public static void reportCacheSuccess(Context ctx, AdInfo ad, long dcost, long ucost) {
        Map<String, Object> ext = new HashMap<>();
        ext.put(StringFog.decrypt(""), dcost);
        ext.put(StringFog.decrypt(""), ucost);
        AdEventReporter.reportAdEventWithParams(ctx, ad, StringFog.decrypt(""), StringFog.decrypt(""), ext);
    }


    public static void reportCacheFailure(Context ctx, AdInfo ad, int code, String message) {
        Map<String, Object> ext = new HashMap<>();
        ext.put(StringFog.decrypt(""), code);
        ext.put(StringFog.decrypt(""), message);
        AdEventReporter.reportAdEventWithParams(ctx, ad, StringFog.decrypt(""), StringFog.decrypt(""), ext);
    }
}
