package com.daltedex.lamech.common.platform.impl;

import com.daltedex.lamech.common.platform.IPlatform;

import java.util.Map;

/** The platform before the host app has handed in its own: no token, no app info, usage is dropped. */
public class DummyPlatform implements IPlatform {
    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public Region getRegion() {
        return Region.CN;
    }

    @Override
    public String getEzAlterValue(String key, String defaultVal) {
        return defaultVal;
    }

    @Override
    public String getExperimentMark() {
        return null;
    }

    @Override
    public String getChannelCode() {
        return null;
    }

    @Override
    public String getRecommendChannel() {
        return null;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public String getAdsVersion() {
        return null;
    }

    @Override
    public void recordUsage(String category, String event, Map stat) {
    }
}
