package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;

public class RewardVideoLoader extends LoadImpl {
    public RewardVideoLoader(int spaceId, String placement, IMaterialLoaderType materialLoaderType) {
        super(spaceId, placement, materialLoaderType);
    }

    @Override
    public boolean supportTimeOut() {
        return false;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public int getSSPId() {
        return 107;
    }

    @Override
    public boolean supportEcpmUpdate() {
        return false;
    }

    @Override
    public void requestMediation(Context context, int requestCount) {
        TTAdNative adManager = TTAdSdk.getAdManager().createAdNative(context);

        AdSlot slot = new AdSlot.Builder()
                .setCodeId(mPlacement)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(2)
                .setMediaExtra(String.valueOf(mMediationSpace))
                .setAdCount(requestCount)
                .build();

        if (adManager != null) {
            adManager.loadRewardVideoAd(slot, new RewardVideoListener(this));
        }
    }
}
