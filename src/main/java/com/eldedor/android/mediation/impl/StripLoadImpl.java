package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.StripSize;

/** A banner (strip) request. */
public abstract class StripLoadImpl extends LoadImpl {
    protected final StripSize mStripSize;

    public StripLoadImpl(int mediationSpace, String placement, StripSize stripSize, IMaterialLoaderType loaderType) {
        super(mediationSpace, placement, loaderType);
        this.mStripSize = stripSize;
    }
}
