package com.eldedor.android.mediation.impl.tt;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.eldedor.android.mediation.impl.IncentiveMaterialImpl;

/** A TT rewarded video as an incentive material. */
public class RewardVideoMaterial extends IncentiveMaterialImpl implements TTRewardVideoAd.RewardAdInteractionListener {
    private TTRewardVideoAd rewardAd;

    public RewardVideoMaterial(TTRewardVideoAd ad) {
        this.rewardAd = ad;
        ad.setRewardAdInteractionListener(this);
    }

    /** Shows on the given activity, else on the resumed one. */
    @Override
    public boolean show(Context context) {
        Activity activity = context instanceof Activity ? (Activity) context : TTPlatform.platformUniform.getActivityContext();
        if (rewardAd == null || activity == null) return false;
        rewardAd.showRewardVideoAd(activity);
        return true;
    }

    @Override
    public void destroy() {
        rewardAd = null;
    }

    @Override
    public int getMaterialType() {
        return 42;
    }

    @Override
    public void onAdShow() {
        onSSPShown();
        TTPlatform.platformUniform.trackAdExpose(rewardAd, this);
    }

    @Override
    public void onAdVideoBarClick() {
        onClick();
        TTPlatform.platformUniform.trackAdClick(this);
    }

    @Override
    public void onAdClose() {
        onClose();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        if (rewardVerify) onRewarded(rewardAmount, rewardName);
    }

    @Override
    public void onSkippedVideo() {
    }
}
