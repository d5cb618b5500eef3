package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

class FullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
    final FullScreenLoader loader;
    final Context context;

    FullScreenLoadListener(FullScreenLoader ld, Context context) {
        loader = ld;
        this.context = context;
    }

    @Override
    public void onError(int i, String s) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(i);
        loader.recordErrorCode(StringFog.decrypt(""), i);
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (ad == null) {
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringFog.decrypt(""));
            return;
        }

        try {
            Map<String, Object> map = ad.getMediaExtraInfo();
            int ecpm = (int) map.get(StringFog.decrypt(""));
            if (ecpm > 0) {
                loader.onEcpmUpdated(ecpm);
            } else {
                loader.onEcpmUpdateFailed();
            }
        } catch (Exception e) {
            loader.onEcpmUpdateFailed();
            e.printStackTrace();
        }

        FullScreenPopupMaterial popup = new FullScreenPopupMaterial(ad, context);
        ad.setFullScreenVideoAdInteractionListener(
            new FullScreenInteractionListener(this, popup, ad));

        loader.onLoadSucceed(popup);
    }
}
