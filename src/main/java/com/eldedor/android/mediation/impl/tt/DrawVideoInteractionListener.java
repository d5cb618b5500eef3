package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

/** Clicks on a draw ad's video. */
class DrawVideoInteractionListener implements TTDrawFeedAd.DrawVideoListener {
    final DrawFeedMaterial2 material;

    DrawVideoInteractionListener(DrawFeedMaterial2 material) {
        this.material = material;
    }

    @Override
    public void onClick() {
        material.onClick();
        TTPlatform.platformUniform.trackAdClick(material);
    }

    @Override
    public void onClickRetry() {
    }
}
