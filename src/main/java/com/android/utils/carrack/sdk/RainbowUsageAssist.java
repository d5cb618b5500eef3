package com.android.utils.carrack.sdk;

import com.android.utils.carrack.api.ICarrackAssist;
import com.daltedex.tark.rainbow_usage.IRainbowUsageAssist;

import java.util.Map;

class RainbowUsageAssist implements IRainbowUsageAssist {

    private ICarrackAssist mCarrackAssist;
    private CarrackDataCollector mCarrackDataCollector;

    RainbowUsageAssist(ICarrackAssist assist, CarrackDataCollector rainbowDataCollector) {
        mCarrackAssist = assist;
        mCarrackDataCollector = rainbowDataCollector;
    }

    @Override
    public void recordForRainbow(String event, Map<String, Object> extras) {
        if (extras.containsKey(StringFog.decrypt(""))) {
            int slotId = (int) extras.get(StringFog.decrypt(""));
            if (Carrack.mediationManager.isInternalSpace(slotId)) {
                mCarrackDataCollector.recordForRainbow(event, extras);
            } else {
                Carrack.appendRainbowExtras(extras);
                mCarrackAssist.recordRainbowData(event, extras);
            }
        } else {
            mCarrackAssist.recordRainbowData(event, extras);
        }
    }
}
