package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.RewardedVideoAd;

/**
 * The state listener of a rewarded ad's session: holds the listener the host set on the
 * RewardedVideoAd and forwards the ad's click to it (RewardActivity calls it for the rest).
 */
public class RewardedAdForwarder implements ActionCallback {
    public RewardedVideoAd.AdListener listener;

    @Override
    public void onAdExposed() {
        // the exposure reaches the listener through RewardActivity.onAdExposed
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
