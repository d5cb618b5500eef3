package com.eldedor.android.mediation.loader;

import com.eldedor.android.mediation.core.LoadedMaterial;
import com.eldedor.android.mediation.core.SimpleMaterial;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

public final class SimpleLoader extends BaseMaterialLoader {

    public SimpleLoader(SpaceConfig config, LoadImpl impl, String requestType, int mediationType, String extraId) {
        super(config, impl, requestType, mediationType, extraId);
    }

    @Override
    LoadedMaterial wrapMaterial(MaterialImpl material) {
        return new SimpleMaterial(config, material, refreshInterval, placementIndex);
    }

    @Override
    public int getRequiredCount() {
        return 1;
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
