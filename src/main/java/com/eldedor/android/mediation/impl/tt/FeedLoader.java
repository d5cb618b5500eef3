package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;

public class FeedLoader extends LoadImpl {
    public FeedLoader(int mediationSpace, String placement, IMaterialLoaderType loaderType) {
        super(mediationSpace, placement, loaderType);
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
    public boolean supportEcpmUpdate() {
        return false;
    }

    @Override
    public int getSSPId() {
        return 107;
    }

    @Override
    public void requestMediation(Context context, int adCount) {
        TTAdNative adNativeInst = TTAdSdk.getAdManager().createAdNative(context);
        if (adNativeInst == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPlacement)
                .setImageAcceptedSize(640, 320)
                .setOrientation(2)
                .setMediaExtra(String.valueOf(mMediationSpace))
                .setAdCount(1)
                .build();
        adNativeInst.loadFeedAd(adSlot, new FeedLoadListener(this, context));
    }
}
