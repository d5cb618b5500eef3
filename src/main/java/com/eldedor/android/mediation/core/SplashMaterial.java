package com.eldedor.android.mediation.core;

import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;

/** A loaded material: a splash ad, shown as soon as it loads. */
public class SplashMaterial extends LoadedMaterial {
    public SplashMaterial(SpaceConfig config, MaterialImpl material, long refreshInterval, int placementIndex) {
        super(config, material, refreshInterval, placementIndex);
    }
}
