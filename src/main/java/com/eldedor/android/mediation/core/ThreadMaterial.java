package com.eldedor.android.mediation.core;

import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

/** A loaded material: ads loaded on a loader thread. */
public class ThreadMaterial extends LoadedMaterial {
    public ThreadMaterial(SpaceConfig config, MaterialImpl material, long refreshInterval, int placementIndex) {
        super(config, material, refreshInterval, placementIndex);
    }
}
