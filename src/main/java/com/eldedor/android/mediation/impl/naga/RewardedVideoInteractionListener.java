package com.eldedor.android.mediation.impl.naga;

import com.daltedex.ads.naga.RewardedVideoAd;

/**
 * One instance per material; the rewarded flag tracks the last reward callback.
 */
class RewardedVideoInteractionListener implements RewardedVideoAd.AdListener {

    final RewardedVideoMaterial material;

    RewardedVideoInteractionListener(RewardedVideoMaterial material) {
        this.material = material;
        this.rewarded = false;
    }

    @Override
    public void onAdExposed() {
        this.material.onSSPShown();
        NGPlatform.utility.trackAdExpose(material.ad, material);
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onAdClicked() {
        this.material.onClick();
        NGPlatform.utility.trackAdClick(material);
    }

    @Override
    public void onAdDismiss() {
        // Dismiss is reported only when no complete reward arrived; close is always reported.
        if (!rewarded) {
            this.material.onDismiss();
        }
        this.material.onClose();
    }

    @Override
    public void onAdRewarded(boolean complete, String name, int amount) {
        if (complete) {
            this.material.onRewarded(amount, name);
        }
        // An incomplete reward callback resets the flag, so a later close counts as a dismiss.
        rewarded = complete;
    }

    private boolean rewarded;
}
