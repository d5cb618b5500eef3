package com.daltedex.lamech.common.platform;

import java.util.Map;

/** What the host app tells the push SDK about itself and where the SDK records its usage. */
public interface IPlatform {
    enum Region {
        CN, US
    }

    String getToken();

    String getUserId();

    String getAppName();

    String getAppVersion();

    Region getRegion();

    String getEzAlterValue(String key, String defaultVal);

    String getExperimentMark();

    String getChannelCode();

    String getRecommendChannel();

    boolean isVip();

    String getAdsVersion();

    void recordUsage(String category, String event, Map stat);
}
