package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;

public class TTDrawFeedLoad extends LoadImpl {
    public TTDrawFeedLoad(int mediationSpace, String placement, IMaterialLoaderType materialLoaderType) {
        super(mediationSpace, placement, materialLoaderType);
    }

    @Override
    public void requestMediation(Context context, int totalMaterialCountRequired) {
        TTAdNative manager = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot slot = new AdSlot.Builder()
                .setAdCount(totalMaterialCountRequired)
                .setCodeId(mPlacement)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        TTDrawFeedListener listener = new TTDrawFeedListener(this, totalMaterialCountRequired);
        manager.loadDrawFeedAd(slot, listener);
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
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public boolean supportTimeOut() {
        return false;
    }

    @Override
    public void onTimeOut() {
    }
}
