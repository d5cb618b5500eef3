package com.eldedor.android.mediation.loader;

import android.os.Looper;

import com.eldedor.android.mediation.core.LoadedMaterial;
import com.eldedor.android.mediation.core.MainThreadMaterial;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

public final class MainThreadLoader extends BaseMaterialLoader {

    private int capacity;

    public MainThreadLoader(SpaceConfig config, LoadImpl impl, String requestType, int mediationType, String extraId) {
        super(config, impl, requestType, mediationType, extraId);
        capacity = config.cacheCapacity;
    }

    @Override
    LoadedMaterial wrapMaterial(MaterialImpl material) {
        return new MainThreadMaterial(config, material, refreshInterval, placementIndex);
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
