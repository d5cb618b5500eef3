package com.daltedex.business.func.lamech;

import android.content.Context;
import android.content.pm.PackageManager;

import com.daltedex.business.bbase;
import com.daltedex.lamech.common.platform.IPlatform;

import java.util.Map;

/** The business base as the Lamech push SDK's platform: token, app info, experiments and usage. */
class PlatformImpl implements IPlatform {

    @Override
    public String getToken() {
        return bbase.getToken();
    }

    @Override
    public String getUserId() {
        return bbase.ibc().getLoginToken();
    }

    @Override
    public String getAppName() {
        return bbase.account().getPkg();
    }

    @Override
    public String getAppVersion() {
        Context context = bbase.app();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public Region getRegion() {
        return Region.CN;
    }

    @Override
    public String getEzAlterValue(String key, String defaultVal) {
        return bbase.ezalter() == null ? defaultVal : bbase.ezalter().getParamStringValue(key, defaultVal);
    }

    @Override
    public String getExperimentMark() {
        return bbase.ezalter() == null ? null : bbase.ezalter().getExperimentMark();
    }

    @Override
    public String getChannelCode() {
        return bbase.getChannelCode();
    }

    @Override
    public String getRecommendChannel() {
        return bbase.getRecommendChannelCode();
    }

    @Override
    public boolean isVip() {
        return bbase.ibc().isVip();
    }

    @Override
    public String getAdsVersion() {
        return null;
    }

    @Override
    public void recordUsage(String category, String event, Map stat) {
        if (bbase.usage() != null) {
            bbase.usage().recordByType(category, event, stat);
        }
    }
}
