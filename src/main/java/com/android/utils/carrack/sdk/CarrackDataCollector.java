package com.android.utils.carrack.sdk;

import com.android.utils.carrack.api.ICarrackAssist;

import java.util.Map;

/** Records the rainbow events of the SDK's own (internal) spaces as ordinary usage of the host. */
class CarrackDataCollector {
    private final ICarrackAssist mAssist;

    CarrackDataCollector(ICarrackAssist assist) {
        mAssist = assist;
    }

    void recordForRainbow(String event, Map<String, Object> extras) {
        mAssist.recordData(event, extras);
    }
}
