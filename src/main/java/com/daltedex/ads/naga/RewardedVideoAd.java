package com.daltedex.ads.naga;

import android.app.Activity;

/** A loaded rewarded video ad, shown full screen. */
public interface RewardedVideoAd extends Ad {
    void setAdListener(AdListener listener);

    void show(Activity hostActivity);

    interface AdListener {
        void onAdExposed();

        void onVideoError();

        void onVideoComplete();

        void onAdClicked();

        void onAdDismiss();

        void onAdRewarded(boolean complete, String name, int amount);
    }
}
