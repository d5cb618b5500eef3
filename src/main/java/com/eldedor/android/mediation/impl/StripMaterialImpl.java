package com.eldedor.android.mediation.impl;

import android.view.View;

import com.eldedor.android.mediation.api.IStripMaterial;

/** A banner (strip) ad that adds its own view to a container. */
public abstract class StripMaterialImpl extends MaterialImpl implements IStripMaterial {
    public View getAdView() {
        return null;
    }

    public void resume() {
    }

    public void pause() {
    }
}
