package com.daltedex.ads.naga;

import android.app.Activity;

/** A loaded interstitial ad, shown full screen. */
public interface InterstitialAd extends Ad {
    void setAdListener(AdListener listener);

    void show(Activity hostActivity);

    interface AdListener {
        void onAdExposed();

        void onAdClicked();

        void onAdDismiss();
    }
}
