package com.eldedor.android.mediation.api;

import java.util.Map;

public interface IFunctionConfigReaderPolicy {
    boolean isAdReaderPolicyEnable();

    Map<String, Integer> getAdFreeReaderPolicy();

    Map<String, Integer> getAdFrequencyReaderPolicy();
}
