package com.eldedor.android.mediation.loader;

import com.eldedor.android.mediation.core.LoadedMaterial;
import com.eldedor.android.mediation.core.SingleMaterial;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

public final class SingleLoader extends BaseMaterialLoader {

    public SingleLoader(SpaceConfig config, LoadImpl impl, String requestType, int mediationType, String extraId) {
        super(config, impl, requestType, mediationType, extraId);
    }

    @Override
    LoadedMaterial wrapMaterial(MaterialImpl material) {
        return new SingleMaterial(config, material, refreshInterval, placementIndex);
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
