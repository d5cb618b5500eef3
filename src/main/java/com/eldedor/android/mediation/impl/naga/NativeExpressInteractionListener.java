package com.eldedor.android.mediation.impl.naga;

import android.view.View;

import com.daltedex.ads.naga.NativeExpressAd;

/**
 * Forwards clicks and impressions to the material; the render callbacks are left empty, as
 * rendering is handled before the material exists.
 */
class NativeExpressInteractionListener implements NativeExpressAd.ExpressAdInteractionListener {

    final NativeExpressStripMaterial material;

    NativeExpressInteractionListener(NativeExpressStripMaterial material) {
        this.material = material;
    }

    @Override
    public void onAdClicked(View view) {
        this.material.onClick();
    }

    @Override
    public void onAdShow(View view) {
        this.material.onSSPShown();
    }

    @Override
    public void onRenderFail(View view, String s, int i) {

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {

    }
}
