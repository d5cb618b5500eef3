package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;

import java.util.List;

/** Loads an interstitial ad: its media is cached before the ad is handed to the listener. */
public class InterstitialAdLoader extends BaseAdLoader implements AdReport.Listener, ImagePreloader.Listener {
    public NagaAdLoader.InterstitialAdListener adListener;

    public InterstitialAdLoader(Context context) {
        super(context);
    }

    @Override
    public void onAdsLoaded(List<AdSession> sessions) {
        adSession = sessions.get(0);
        new ImagePreloader(adSession, this).startLoad();
    }

    @Override
    public void onLoadFailed(AdError2 error) {
        if (adListener != null) {
            adListener.onError(error.code, error.message);
        }
    }

    @Override
    public void onReady() {
        if (adListener != null) {
            adListener.onInterstitialAdLoaded(new InterstitialAdImpl(adSession));
        }
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onAdError(AdError2 error) {
        if (adListener != null) {
            adListener.onError(error.code, error.message);
        }
    }
}
