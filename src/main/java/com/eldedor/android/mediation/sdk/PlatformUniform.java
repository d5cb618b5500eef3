package com.eldedor.android.mediation.sdk;

import android.app.Activity;

import com.eldedor.android.mediation.core.LoadedMaterial;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.impl.MaterialImpl;

import java.util.HashMap;

/** The mediation layer's services for the network adapters. */
public class PlatformUniform implements IPlatformUniform {
    private final String platformName;

    public PlatformUniform(String platformName) {
        this.platformName = platformName;
    }

    private HashMap<String, Object> params(MaterialImpl material) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("platform", platformName);
        LoadedMaterial owner = material == null ? null : material.getOwner();
        if (owner != null) {
            params.put("space_id", owner.getSpaceId());
            params.put("placement", owner.placement);
            params.put("search_id", owner.getSearchId());
        }
        return params;
    }

    @Override
    public void trackAdClick(MaterialImpl material) {
        MediationManager.sDataCollect.recordData("ad_click", params(material));
    }

    @Override
    public void trackAdExpose(Object adView, MaterialImpl material) {
        MediationManager.sDataCollect.recordData("ad_expose", params(material));
    }

    @Override
    public Activity getActivityContext() {
        return MediationManager.getInstance().getActivityContext();
    }

    /** Reports what a native ad showed (title, icon and banner), as a sample of the network's content. */
    @Override
    public void collectNativeResourceSample(MaterialImpl material) {
        if (!(material instanceof EmbeddedMaterialImpl) || !MediationManager.sUtility.optionalUsageEnabled()) return;
        EmbeddedMaterialImpl embedded = (EmbeddedMaterialImpl) material;
        HashMap<String, Object> params = params(material);
        params.put("title", embedded.getTitle());
        params.put("icon", embedded.getIconUrl());
        params.put("banner", embedded.getBannerUrl());
        MediationManager.sDataCollect.recordInternalData("native_sample", params);
    }

    @Override
    public MediationManager.DataCollect getDataCollector() {
        return MediationManager.sDataCollect;
    }

    /** The host hands in no ad-extra parser. */
    @Override
    public Class<?> getAdmParserClass() {
        return null;
    }
}
