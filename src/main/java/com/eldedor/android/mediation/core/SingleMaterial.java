package com.eldedor.android.mediation.core;

import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

/** A loaded material: the single ad of a one-at-a-time source. */
public class SingleMaterial extends LoadedMaterial {
    public SingleMaterial(SpaceConfig config, MaterialImpl material, long refreshInterval, int placementIndex) {
        super(config, material, refreshInterval, placementIndex);
    }
}
