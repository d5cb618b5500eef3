package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.SplashAd;

public class SplashAdImpl extends NagaAdImpl implements SplashAd {
    public View adView;
    public SplashAdCallback listenerHolder = new SplashAdCallback();

    public SplashAdImpl(AdSession session) {
        super(session);
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public void setAdListener(SplashAd.AdListener listener) {
        listenerHolder.listener = listener;
    }

    @Override
    public void setSkipView(View skipView) {
        if (adView instanceof SplashSkipView) {
            ((SplashSkipView) adView).setSkipView(skipView);
        }
    }
}
