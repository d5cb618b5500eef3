package com.daltedex.tark.rainbow_usage;

import java.util.Map;

/** Where the ad ("rainbow") usage events go. */
public interface IRainbowUsageAssist {
    void recordForRainbow(String event, Map<String, Object> extras);
}
