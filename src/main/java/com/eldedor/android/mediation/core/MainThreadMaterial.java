package com.eldedor.android.mediation.core;

import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

/** A loaded material: ads loaded on the main thread (strip and popup networks whose views need it). */
public class MainThreadMaterial extends LoadedMaterial {
    public MainThreadMaterial(SpaceConfig config, MaterialImpl material, long refreshInterval, int placementIndex) {
        super(config, material, refreshInterval, placementIndex);
    }
}
