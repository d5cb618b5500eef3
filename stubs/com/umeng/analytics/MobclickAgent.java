package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Umeng analytics (not part of this code): a small collector that keeps the events it receives,
 * each as its id and its parameters, in {@link #EVENTS}.
 */
public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static final List<Map<String, Object>> EVENTS = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    public static PageMode sPageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        sPageMode = mode;
    }

    public static void onEvent(Context context, String eventId, String label) {
        Map<String, Object> params = new HashMap<>();
        params.put("label", label);
        onEventObject(context, eventId, params);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Map<String, Object> event = new HashMap<>(params);
        event.put("event_id", eventId);
        EVENTS.add(event);
    }
}
