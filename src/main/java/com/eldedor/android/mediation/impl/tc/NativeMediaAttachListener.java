package com.eldedor.android.mediation.impl.tc;

import android.view.View;

/** A GDT image ad counts as shown once its view is attached to the window. */
class NativeMediaAttachListener implements View.OnAttachStateChangeListener {
    private final NativeMediaMaterial material;

    NativeMediaAttachListener(NativeMediaMaterial material) {
        this.material = material;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        material.onSSPShown();
        TCPlatform.platformUniform.trackAdExpose(material.mediaData, material);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
    }
}
