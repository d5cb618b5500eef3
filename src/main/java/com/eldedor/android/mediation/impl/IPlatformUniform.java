package com.eldedor.android.mediation.impl;

import android.app.Activity;

import com.eldedor.android.mediation.sdk.MediationManager;

/** Services of the mediation layer that every network adapter uses. */
public interface IPlatformUniform {
    void trackAdClick(MaterialImpl material);

    void trackAdExpose(Object adView, MaterialImpl material);

    Activity getActivityContext();

    void collectNativeResourceSample(MaterialImpl material);

    MediationManager.DataCollect getDataCollector();

    /** The host's parser of a network ad's extra data (for its Adm), or null. */
    Class<?> getAdmParserClass();
}
