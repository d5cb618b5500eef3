package com.eldedor.android.mediation.impl.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.eldedor.android.mediation.api.ISplashListener;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {

    final SplashLoadListener parentListener;
    final ISplashListener listener;
    final TTSplashMaterial material;
    final TTSplashAd splashAd;

    SplashInteractionListener (SplashLoadListener parentListener, ISplashListener listener,
                                      TTSplashMaterial material, TTSplashAd splashAd) {
        this.parentListener = parentListener;
        this.listener = listener;
        this.material = material;
        this.splashAd = splashAd;
    }

    @Override
    public void onAdClicked(View view, int i) {
        if (listener != null) {
            listener.onClick();
        }
        this.material.onClick();
        TTPlatform.adTracker.trackAdClick(material);
    }

    @Override
    public void onAdShow(View view, int i) {
        this.material.onSSPShown();
        TTPlatform.adTracker.trackAdExpose(splashAd, material);
    }

    @Override
    public void onAdSkip() {
        if (listener != null) {
            listener.onSkipOrFinish();
        }
    }

    @Override
    public void onAdTimeOver() {
        if (listener != null) {
            listener.onSkipOrFinish();
        }
    }
}
