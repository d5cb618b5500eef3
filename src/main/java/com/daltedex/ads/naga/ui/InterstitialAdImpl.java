package com.daltedex.ads.naga.ui;

import android.app.Activity;

import com.daltedex.ads.naga.InterstitialAd;
import com.daltedex.ads.naga.core.view.interstitial.InterstitialActivity;

/** A loaded interstitial ad: shown once in InterstitialActivity, which reports to the listener. */
public class InterstitialAdImpl extends NagaAdImpl implements InterstitialAd {
    public final InterstitialListenerAdapter adapter = new InterstitialListenerAdapter();
    public boolean shown;

    public InterstitialAdImpl(AdSession ad) {
        super(ad);
        ad.endCardView = adapter;
    }

    @Override
    public void setAdListener(AdListener listener) {
        adapter.adListener = listener;
    }

    @Override
    public void show(Activity hostActivity) {
        if (hostActivity == null || ad == null || shown) {
            return;
        }
        shown = true;
        InterstitialActivity.launch(hostActivity, ad);
    }
}
