package com.eldedor.android.mediation.impl.tt;

import android.view.View;
import android.view.ViewGroup;

class AttachStateListener implements View.OnAttachStateChangeListener {
    final ExpressStripMaterial2 material;
    final ViewGroup container;
    private boolean attached;

    AttachStateListener(ExpressStripMaterial2 material, ViewGroup container) {
        this.material = material;
        this.container = container;
        attached = false;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        if (!attached) {
            attached = material.bindToActivity(container);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
