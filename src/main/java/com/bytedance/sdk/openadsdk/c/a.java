package com.bytedance.sdk.openadsdk.c;

import android.content.Context;

import com.bytedance.sdk.openadsdk.report.AdEvent;

import org.json.JSONObject;

/** An ad event as c.d builds it: an {@link AdEvent} made from a context or from times. */
public class a extends AdEvent {
    private a(AdEvent event) {
        super(event.id, event.data);
    }

    public static a a(Context context, String tag, String label, String adId, JSONObject ext) {
        return new a(AdEvent.createWithContext(context, tag, label, adId, ext));
    }

    public static a a(String adType, String tag, String label, long adId, long time, JSONObject ext) {
        return new a(AdEvent.createWithTimes(adType, tag, label, adId, time, ext));
    }
}
