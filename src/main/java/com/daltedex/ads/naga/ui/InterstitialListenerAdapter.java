package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.InterstitialAd;

public class InterstitialListenerAdapter implements ActionCallback {
    public InterstitialAd.AdListener adListener;

    @Override
    public void onAdExposed() {
        if (this.adListener != null) {
            this.adListener.onAdExposed();
        }
    }

    @Override
    public void onFinish() {
        if (this.adListener != null) {
            this.adListener.onAdClicked();
        }
    }
}
