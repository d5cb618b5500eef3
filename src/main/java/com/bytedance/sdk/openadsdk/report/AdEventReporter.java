package com.bytedance.sdk.openadsdk.report;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.ViewabilityConfig;

import org.json.JSONObject;

import java.util.Map;

/** The ad events under readable names, sent through c.d. */
public class AdEventReporter {
    /** A click event: the click's record, whether the click led anywhere, and the extra values. */
    public static void reportEventWithExtra(Context context, String label, AdInfo ad, ViewabilityConfig click, String tag,
                                            boolean success, Map<String, Object> extra) {
        if (ad == null) {
            return;
        }
        JSONObject json = click == null ? new JSONObject() : click.toJson();
        try {
            json.put("success", success);
            if (extra != null) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception ignored) {
        }
        com.bytedance.sdk.openadsdk.c.d.a(context, ad, tag, label, json);
    }

    /** An ad event, with its extra values when there are any. */
    public static void reportAdEventOptional(Context context, AdInfo ad, String tag, String label, Map<String, Object> extra) {
        com.bytedance.sdk.openadsdk.c.d.b(context, ad, tag, label, extra);
    }

    /** An ad event with extra values. */
    public static void reportAdEventWithParams(Context context, AdInfo ad, String tag, String label, Map<String, Object> extra) {
        com.bytedance.sdk.openadsdk.c.d.a(context, ad, tag, label, extra);
    }

    /** An ad event with its extra JSON (an empty one when there is none). */
    public static void reportAdEventOrEmpty(Context context, AdInfo ad, String tag, String label, JSONObject extra) {
        com.bytedance.sdk.openadsdk.c.d.c(context, ad, tag, label, extra);
    }
}
