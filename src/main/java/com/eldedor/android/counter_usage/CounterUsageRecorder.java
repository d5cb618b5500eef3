package com.eldedor.android.counter_usage;

import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.Map;

/** Records a counted usage event through the mediation layer's data collector. */
public final class CounterUsageRecorder {
    private CounterUsageRecorder() {
    }

    public static void record(String event, Map<String, Object> extras) {
        if (MediationManager.sDataCollect != null) MediationManager.sDataCollect.recordData(event, extras);
    }
}
