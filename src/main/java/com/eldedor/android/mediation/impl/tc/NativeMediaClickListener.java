package com.eldedor.android.mediation.impl.tc;

import android.view.View;

/** A click on a GDT media ad's view. */
class NativeMediaClickListener implements View.OnClickListener {
    private final NativeMediaMaterial material;

    NativeMediaClickListener(NativeMediaMaterial material) {
        this.material = material;
    }

    @Override
    public void onClick(View view) {
        material.onClick();
        TCPlatform.platformUniform.trackAdClick(material);
    }
}
