package com.eldedor.android.mediation.impl.tt;

import android.content.Context;
import android.content.res.Resources;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.api.TemplateSize;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.StripLoadImpl;

public class ExpressStripLoader extends StripLoadImpl {
    public ExpressStripLoader(int mediationSpace, String placement, StripSize size, IMaterialLoaderType superLoader) {
        super(mediationSpace, placement, size, superLoader);
    }

    @Override
    public void requestMediation(Context context, int i) {
        TemplateSize ts = mTemplateSize;
        float one = context.getResources().getDimension(R.dimen.one_dp);
        float width, height;
        if (ts == null) {
            width = context.getResources().getDisplayMetrics().widthPixels / one;
            height = (context.getResources().getDisplayMetrics().heightPixels - getStatusBarHeight(context)) / one;
        } else {
            width = ts.width / one;
            height = ts.height / one;
        }
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = ttAdManager.createAdNative(context);
        mTTAdNative.loadExpressDrawFeedAd(
            new AdSlot.Builder()
                .setCodeId(mPlacement)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setImageAcceptedSize(640, 320)
                .build(),
                new StripExpressLoadListener(this)
        );
    }

    public int getStatusBarHeight(Context context) {
        int height = 0;
        String name = StringFog.decrypt("");
        String defType = StringFog.decrypt("");
        String defPackage = StringFog.decrypt("");
        int resourceId = context.getResources()
                .getIdentifier(name, defType, defPackage);
        if(resourceId > 0) {
            try {
                height = context.getResources()
                        .getDimensionPixelSize(resourceId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }

        }
        return height;
    }
    TTNativeExpressAd expressAd;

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
