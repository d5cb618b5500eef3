package com.daltedex.tark.rainbow_usage;

import java.util.HashMap;
import java.util.Map;

/** Records the ad slots' funnel events (feature pv, should show, shown, load fail, click, close). */
public final class RainbowUasgeHelper {
    public static final String KEY_SLOT_ID = "slot_id";
    public static final String EVENT_FEATURE_PV = "ad_feature_pv";
    public static final String EVENT_SHOULD_SHOW = "ad_should_show";
    public static final String EVENT_SHOULD_SHOW_UNIQUE = "ad_should_show_unique";
    public static final String EVENT_SHOWN = "ad_shown";
    public static final String EVENT_SHOWN_UNIQUE = "ad_shown_unique";
    public static final String EVENT_LOAD_FAIL = "ad_load_fail";
    public static final String EVENT_CLICK = "ad_click";
    public static final String EVENT_CLOSE = "ad_close";

    /** Set by the mediation SDK when it starts; nothing is recorded before. */
    public static IRainbowUsageAssist sRainbowUsageAssist;

    private static final RainbowUasgeHelper INSTANCE = new RainbowUasgeHelper();

    private RainbowUasgeHelper() {
    }

    public static RainbowUasgeHelper getInstance() {
        return INSTANCE;
    }

    private void record(String event, int slotId, Map<String, Object> extras) {
        IRainbowUsageAssist assist = sRainbowUsageAssist;
        if (assist == null) {
            return;
        }
        Map<String, Object> values = extras == null ? new HashMap<>() : new HashMap<>(extras);
        values.put(KEY_SLOT_ID, slotId);
        assist.recordForRainbow(event, values);
    }

    public void recordAdFeaturePV(int slotId) {
        record(EVENT_FEATURE_PV, slotId, null);
    }

    public void recordAdFeaturePV(int slotId, Map<String, Object> extras) {
        record(EVENT_FEATURE_PV, slotId, extras);
    }

    public void recordAdShouldShow(int slotId) {
        record(EVENT_SHOULD_SHOW, slotId, null);
    }

    public void recordAdShouldShow(int slotId, Map<String, Object> extras) {
        record(EVENT_SHOULD_SHOW, slotId, extras);
    }

    public void recordAdShouldShowUnique(int slotId) {
        record(EVENT_SHOULD_SHOW_UNIQUE, slotId, null);
    }

    public void recordAdShouldShowUnique(int slotId, Map<String, Object> extras) {
        record(EVENT_SHOULD_SHOW_UNIQUE, slotId, extras);
    }

    public void recordAdShown(int slotId) {
        record(EVENT_SHOWN, slotId, null);
    }

    public void recordAdShown(int slotId, Map<String, Object> extras) {
        record(EVENT_SHOWN, slotId, extras);
    }

    public void recordAdShownUnique(int slotId) {
        record(EVENT_SHOWN_UNIQUE, slotId, null);
    }

    public void recordAdShownUnique(int slotId, Map<String, Object> extras) {
        record(EVENT_SHOWN_UNIQUE, slotId, extras);
    }

    public void recordAdLoadFail(int slotId) {
        record(EVENT_LOAD_FAIL, slotId, null);
    }

    public void recordAdLoadFail(int slotId, Map<String, Object> extras) {
        record(EVENT_LOAD_FAIL, slotId, extras);
    }

    public void recordAdClick(int slotId) {
        record(EVENT_CLICK, slotId, null);
    }

    public void recordAdClick(int slotId, Map<String, Object> extras) {
        record(EVENT_CLICK, slotId, extras);
    }

    public void recordAdClose(int slotId) {
        record(EVENT_CLOSE, slotId, null);
    }

    public void recordAdClose(int slotId, Map<String, Object> extras) {
        record(EVENT_CLOSE, slotId, extras);
    }
}
