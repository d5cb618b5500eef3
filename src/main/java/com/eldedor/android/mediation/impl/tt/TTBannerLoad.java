package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;

public class TTBannerLoad extends LoadImpl {

    private StripSize size;
    private ExpressLoadListener bannerHolder;

    public TTBannerLoad(int mediationSpace, String placement, StripSize size, IMaterialLoaderType materialLoaderType) {
        super(mediationSpace, placement, materialLoaderType);
        this.size = size == null ? StripSize.STRIP_320x50 : size;
    }

    @Override
    public void requestMediation(Context context, int totalMaterialCountRequired) {
        TTAdNative manager = TTAdSdk.getAdManager().createAdNative(context);
        int width = 320;
        int height = 50;
        int pxw;
        int pxh;
        if (StripSize.STRIP_320x50.equals(size)) {
            pxw = context.getResources().getDimensionPixelSize(R.dimen.mediation_banner_width);
            pxh = context.getResources().getDimensionPixelSize(R.dimen.mediation_banner_height);
        } else if (StripSize.STRIP_300x250.equals(size)) {
            width = 300;
            height = 250;
            pxw = context.getResources().getDimensionPixelSize(R.dimen.mediation_square_width);
            pxh = context.getResources().getDimensionPixelSize(R.dimen.mediation_square_height);
        } else {
            pxw = context.getResources().getDimensionPixelSize(R.dimen.mediation_banner_width);
            pxh = context.getResources().getDimensionPixelSize(R.dimen.mediation_banner_height);
        }
        if (manager != null) {
            bannerHolder = new ExpressLoadListener(this);
            AdSlot slot = new AdSlot.Builder()
                    .setCodeId(mPlacement)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(width, height)
                    .setImageAcceptedSize(pxw, pxh)
                    .build();
            manager.loadBannerExpressAd(slot, bannerHolder);
        }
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
    public void onLoadFailed(int errorCode, String errorMessage) {
        super.onLoadFailed(errorCode, errorMessage);
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        super.onLoadFailed(errorMessage);
    }

    @Override
    public void onLoadSucceed(MaterialImpl material) {
        super.onLoadSucceed(material);
    }

    @Override
    public long getMaxTimeOutTime() {
        return 15 * 1000L;
    }

    @Override
    public boolean supportTimeOut() {
        return true;
    }

    @Override
    public void onTimeOut() {
        if (bannerHolder != null) {
            bannerHolder.clear();
        }
    }

    void updateEcpm (int ecpm) {
        if (ecpm > 0) {
            onEcpmUpdated(ecpm);
        } else {
            onEcpmUpdateFailed();
        }
    }
}
