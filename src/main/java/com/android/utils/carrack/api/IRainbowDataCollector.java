package com.android.utils.carrack.api;

import java.util.Map;

/** Counters of ad events per slot ("rainbow" data). */
public interface IRainbowDataCollector {
    void recordTriggerPV(int slotId);

    void recordTriggerPV(int slotId, Map<String, Object> extras);

    void recordAdFeaturePV(int slotId);

    void recordAdFeaturePV(int slotId, Map<String, Object> extras);

    void recordAdShouldShow(int slotId);

    void recordAdShouldShow(int slotId, Map<String, Object> extras);

    void recordAdShouldShowUnique(int slotId);

    void recordAdShouldShowUnique(int slotId, Map<String, Object> extras);

    void recordAdShown(int slotId);

    void recordAdShown(int slotId, Map<String, Object> extras);

    void recordAdShownUnique(int slotId);

    void recordAdShownUnique(int slotId, Map<String, Object> extras);

    void recordAdLoadFail(int slotId);

    void recordAdLoadFail(int slotId, Map<String, Object> extras);

    void recordAdClick(int slotId);

    void recordAdClick(int slotId, Map<String, Object> extras);

    void recordAdClose(int slotId);

    void recordAdClose(int slotId, Map<String, Object> extras);
}
