package com.daltedex.ads.naga.ui;

/** Types of the reward flow of rewarded ads. */
public interface RewardedAdManager {

    interface RewardCallback {
        void reportResult(String placementId, int amount, String rewardType);
    }
}
