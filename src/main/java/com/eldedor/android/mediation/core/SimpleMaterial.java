package com.eldedor.android.mediation.core;

import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

/** A loaded material: the single ad of a simple source. */
public class SimpleMaterial extends LoadedMaterial {
    public SimpleMaterial(SpaceConfig config, MaterialImpl material, long refreshInterval, int placementIndex) {
        super(config, material, refreshInterval, placementIndex);
    }
}
