package com.eldedor.android.mediation.impl.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

class ExpressInteractionListener implements TTNativeExpressAd.AdInteractionListener {
    final ExpressLoadListener loader;
    final TTNativeExpressAd ad;

    ExpressInteractionListener(ExpressLoadListener _loader, TTNativeExpressAd _ad) {
        loader = _loader;
        ad = _ad;
    }

    private ExpressStripMaterial material;

    @Override
    public void onAdDismiss() {

    }

    @Override
    public void onAdClicked(View view, int i) {
        if (material != null) {
            material.onClick();
            TTPlatform.mediationManager.trackAdClick(material);
        }
    }

    @Override
    public void onAdShow(View view, int i) {
        if (material != null) {
            material.onSSPShown();
            TTPlatform.mediationManager.trackAdExpose(ad, material);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        TTBannerLoad l = loader.callback;
        if (l != null) {
            l.updateEcpm(0);
            l.onLoadFailed(code, msg);
        }

        ad.destroy();
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        TTBannerLoad l = loader.callback;
        if (l != null) {
            int ecpm = 0;
            try {
                Map<String, Object> map = ad.getMediaExtraInfo();
                String key = StringFog.decrypt("SRNRBVE=");
                ecpm = (int) map.get(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            l.updateEcpm(ecpm);
            material = new ExpressStripMaterial(ad, view);
            l.onLoadSucceed(material);
        }

    }

}
