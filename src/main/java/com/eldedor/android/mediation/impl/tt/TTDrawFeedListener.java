package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.impl.MaterialImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class TTDrawFeedListener implements TTAdNative.DrawFeedAdListener {

    final TTDrawFeedLoad loader;
    final int maxCount;

    TTDrawFeedListener (TTDrawFeedLoad loader, int maxCount) {
        this.loader = loader;
        this.maxCount = maxCount;
    }

    private static int compareByEcpm (TTDrawFeedAd d1, TTDrawFeedAd d2) {
        int ecpm1 = (Integer) d1.getMediaExtraInfo().get(StringFog.decrypt(""));
        int ecpm2 = (Integer) d2.getMediaExtraInfo().get(StringFog.decrypt(""));
        return Integer.compare(ecpm2, ecpm1);
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringFog.decrypt(""));
            return;
        }
        List<TTDrawFeedAd> sortedAds = ads;
        try {
            Collections.sort(ads, TTDrawFeedListener::compareByEcpm);
            int ecpm = (Integer) ads.get(0).getMediaExtraInfo().get(StringFog.decrypt(""));
            if (ecpm > 0) {
                loader.onEcpmUpdated(ecpm);
            } else {
                loader.onEcpmUpdateFailed();
            }
        } catch (Exception ex) {
            loader.onEcpmUpdateFailed();
            ex.printStackTrace();
        }

        List<MaterialImpl> materials = new ArrayList<>();
        for (int i = 0; i < Math.min(maxCount, sortedAds.size()); ++i) {
            TTDrawFeedAd ad = sortedAds.get(i);
            DrawFeedMaterial2 m = new DrawFeedMaterial2(ad, TTPlatform.appContext);
            m.sequence = materials.size();
            materials.add(m);
        }
        loader.onLoadSucceed(materials);
    }

    @Override
    public void onError(int code, String message) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(code, message);
    }
}
