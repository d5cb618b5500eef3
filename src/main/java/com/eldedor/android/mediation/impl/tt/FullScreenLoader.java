package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;

public class FullScreenLoader extends LoadImpl {
    public FullScreenLoader(int mediationSpace, String placement, IMaterialLoaderType superLoader) {
        super(mediationSpace, placement, superLoader);
    }

    @Override
    public void requestMediation(Context context, int i) {
        loadFullScreenAd(context, i);
    }

    private void loadFullScreenAd(Context context, int count) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        if (mTTAdNative != null) {
            try {
                mTTAdNative.loadFullScreenVideoAd(
                        new AdSlot.Builder()
                                .setCodeId(mPlacement)
                                .setImageAcceptedSize(1080, 1920)
                                .setOrientation(TTAdConstant.VERTICAL)
                                .setMediaExtra(String.valueOf(this.mMediationSpace))
                                .setAdCount(count)
                                .build(),
                        new FullScreenLoadListener(this, context));
            } catch (Exception e) {
                onEcpmUpdateFailed();
                onLoadFailed(e);
            }
        }
    }

    @Override
    public void onTimeOut() {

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
    public boolean supportEcpmUpdate() {
        return false;
    }

    @Override
    public int getSSPId() {
        return 107;
    }
}
