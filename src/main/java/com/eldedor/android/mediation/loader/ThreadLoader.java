package com.eldedor.android.mediation.loader;

import android.content.Context;
import android.os.Looper;

import com.eldedor.android.mediation.core.LoadedMaterial;
import com.eldedor.android.mediation.core.ThreadMaterial;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

public final class ThreadLoader extends BaseMaterialLoader {

    private int capacity;

    public ThreadLoader(SpaceConfig config, LoadImpl impl, String requestType, int mediationType, String extraId) {
        super(config, impl, requestType, mediationType, extraId);
        capacity = config.cacheCapacity;
    }

    @Override
    public void requestMaterial(Context context, int count, boolean fromMultiPlacement) {
        super.requestMaterial(context, count, fromMultiPlacement);
    }

    @Override
    LoadedMaterial wrapMaterial(MaterialImpl material) {
        return new ThreadMaterial(config, material, refreshInterval, placementIndex);
    }

    @Override
    Looper getLooper2() {
        return Looper.getMainLooper();
    }

    @Override
    public int getRequiredCount() {
        return capacity;
    }

    @Override
    public void onLoadFailed(final int errorCode, final String message) {
        super.onLoadFailed(errorCode, message);
    }

    @Override
    public void onLoadSucceed(MaterialImpl material) {
        super.onLoadSucceed(material);
    }

    @Override
    public int getRefillThreshold() {
        int rest = 0;
        for (LoadedMaterial material : materialQueue) {
            if (!material.isExpired()) {
                rest++;
            }
        }
        destroy();
        return rest;
    }
}
