package com.eldedor.android.mediation.impl.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** Clicks and impressions of a shown strip express ad. */
class ExpressStripInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final ExpressStripMaterial2 material;

    ExpressStripInteractionListener(ExpressStripMaterial2 material) {
        this.material = material;
    }

    @Override
    public void onAdClicked(View view, int type) {
        material.onClick();
        TTPlatform.platformUniform.trackAdClick(material);
    }

    @Override
    public void onAdShow(View view, int type) {
        material.onSSPShown();
        TTPlatform.platformUniform.trackAdExpose(view, material);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
    }
}
