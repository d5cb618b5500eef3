package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;

public class DrawFeedLoader extends LoadImpl {
    public DrawFeedLoader(int mediationSpace, String placement, IMaterialLoaderType superLoader) {
            super(mediationSpace, placement, superLoader);
        }

    @Override
    public void requestMediation(Context context, int i) {
        TTAdSdk.getAdManager().createAdNative(context).
        loadDrawFeedAd(
            new AdSlot.Builder()
                //广告请求数量
                .setAdCount(i)
                //广告位ID
                .setCodeId(mPlacement)
                //是否支持DeepLink
                .setSupportDeepLink(true)
                //广告期望图片大小
                .setImageAcceptedSize(1080, 1920).build(), new DrawFeedLoadListener(this, i, context));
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
