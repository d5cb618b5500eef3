package com.eldedor.android.mediation.api;

/** The remote function config of one material source: caps and intervals. */
public interface IFunctionConfig {
    int getConfigErrorCode();

    String getReferrer();

    String getFunctionConfig();

    int getImpressionLimitForAll();

    int getImpressionLimit(String key);

    int getImpressionIntervalForAll();

    int getImpressionInterval(String key);

    int getClickLimitForAll();

    int getClickLimit(String key);

    int getClickIntervalForAll();

    int getClickInterval(String key);

    String getVersion();

    IFunctionConfigReaderPolicy getReaderPolicyConfig();
}
