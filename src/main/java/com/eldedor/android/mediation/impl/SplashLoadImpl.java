package com.eldedor.android.mediation.impl;

import android.app.Activity;
import android.view.ViewGroup;

import com.eldedor.android.mediation.api.ISplashListener;

/** A splash request: loads and at once shows the ad in the host's container. */
public abstract class SplashLoadImpl extends LoadImpl {
    protected ISplashListener splashListener;

    public SplashLoadImpl(int mediationSpace, String placement, IMaterialLoaderType loaderType) {
        super(mediationSpace, placement, loaderType);
    }

    public void setSplashListener(ISplashListener listener) {
        this.splashListener = listener;
    }

    public abstract void requestAndShow(Activity activity, ViewGroup container);

    @Override
    public void requestMediation(android.content.Context context, int count) {
    }
}
