package com.eldedor.android.mediation.impl.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

class ExpressAdInteractionListener2 implements TTNativeExpressAd.ExpressAdInteractionListener {
    final ExpressLoadListener2 parent;

    ExpressAdInteractionListener2(ExpressLoadListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
        parent.loader.onEcpmUpdateFailed();
        parent.loader.onLoadFailed(i, s);
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        try {
            Map<String, Object> info = parent.loader.expressAd.getMediaExtraInfo();
            String key = StringFog.decrypt("SRNRBVE=");
            int ecpm = (Integer) info.get(key);
            if (ecpm > 0) {
                parent.loader.onEcpmUpdated(ecpm);
            } else {
                parent.loader.onEcpmUpdateFailed();
            }
        } catch (Exception e) {
            parent.loader.onEcpmUpdateFailed();
            e.printStackTrace();
        }
        parent.loader.onLoadSucceed(new ExpressStripMaterial2(parent.loader.expressAd, view, v, v1));
    }

    @Override
    public void onAdClicked(View view, int i) {

    }

    @Override
    public void onAdShow(View view, int i) {

    }
}
