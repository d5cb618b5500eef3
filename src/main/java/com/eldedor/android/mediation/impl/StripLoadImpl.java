package com.eldedor.android.mediation.impl;

/** A banner (strip) request. */
public abstract class StripLoadImpl extends LoadImpl {
    public StripLoadImpl(int mediationSpace, String placement, IMaterialLoaderType loaderType) {
        super(mediationSpace, placement, loaderType);
    }
}
