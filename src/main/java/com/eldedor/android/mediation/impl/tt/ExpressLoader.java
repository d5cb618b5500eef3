package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.TemplateSize;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;

public class ExpressLoader extends LoadImpl {

    TTNativeExpressAd expressAd;

    public ExpressLoader(int mediationSpace, String placement, IMaterialLoaderType loaderType) {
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
        TemplateSize size = mTemplateSize;
        if (size == null) {
            onEcpmUpdateFailed();
            onLoadFailed(StringFog.decrypt(""));
            return;
        }
        TTAdNative adNativeInst = TTAdSdk.getAdManager().createAdNative(context);
        float dp1 = context.getResources().getDimension(R.dimen.one_dp);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mPlacement)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(size.width / dp1, size.height / dp1)
                .setImageAcceptedSize(640, 320)
                .build();
        adNativeInst.loadNativeExpressAd(adSlot, new ExpressLoadListener2(this));
    }
}
