package com.eldedor.android.mediation.impl.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

class FeedInteractionListener implements TTNativeAd.AdInteractionListener {

    final FeedMaterial material;

    FeedInteractionListener(FeedMaterial m) {
        this.material = m;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        material.onClick();
        TTPlatform.platformUniform.trackAdClick(material);
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        material.onClick();
        TTPlatform.platformUniform.trackAdClick(material);
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        material.onSSPShown();
        TTPlatform.platformUniform.trackAdExpose(material.feedAd, material);
    }
}
