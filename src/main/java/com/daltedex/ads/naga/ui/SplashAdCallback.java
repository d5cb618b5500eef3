package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.SplashAd;

public class SplashAdCallback implements ActionCallback {

    public SplashAd.AdListener listener;
    public View view;

    @Override
    public void onAdExposed() {
        SplashAd.AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdExposed(view);
        }

    }

    @Override
    public void onFinish() {
        SplashAd.AdListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked(view);
        }
    }
}
