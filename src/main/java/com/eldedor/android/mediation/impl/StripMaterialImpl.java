package com.eldedor.android.mediation.impl;

import android.view.View;

import com.eldedor.android.mediation.api.IStripMaterial;

/** A banner (strip) ad that adds its own view to a container. */
public abstract class StripMaterialImpl extends MaterialImpl implements IStripMaterial {
    public View getAdView() {
        return null;
    }

    /** 0 landscape, 1 portrait. */
    public int getImageOrientation() {
        return 0;
    }

    public void resume() {
    }

    public void pause() {
    }
}
