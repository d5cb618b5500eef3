package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/** Keeps a draw ad's playing state, which its media container's pause icon follows. */
class DrawVideoAdListener implements TTFeedAd.VideoAdListener {
    final DrawFeedMaterial2 material;

    DrawVideoAdListener(DrawFeedMaterial2 material) {
        this.material = material;
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        material.playing = false;
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        material.playing = true;
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        material.playing = false;
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        material.playing = true;
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        material.playing = false;
    }
}
