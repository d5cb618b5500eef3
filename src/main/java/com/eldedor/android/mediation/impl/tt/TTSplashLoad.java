package com.eldedor.android.mediation.impl.tt;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.SplashLoadImpl;

public class TTSplashLoad extends SplashLoadImpl {

    public TTSplashLoad(int mediationSpace, String placement, IMaterialLoaderType materialLoaderType) {
        super(mediationSpace, placement, materialLoaderType);
    }

    @Override
    public void requestAndShow(Activity activity, ViewGroup container) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
        if (adNative != null) {
            AdSlot slot = new AdSlot.Builder().setImageAcceptedSize(1080, 1920)
                    .setCodeId(mPlacement)
                    .setMediaExtra(String.valueOf(mMediationSpace)).setAdCount(1)
                    .build();
            SplashLoadListener listener = new SplashLoadListener(this, container, splashListener);
            adNative.loadSplashAd(slot, listener);
        }
    }

    void succeedLoad (TTSplashMaterial m) {
        onLoadSucceed(m);
    }

    void reportError (int code) {
        onLoadFailed(code);
        recordErrorCode(StringFog.decrypt(""), code);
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
}
