package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class FeedLoadListener implements TTAdNative.FeedAdListener {
    final FeedLoader loader;
    final Context context;

    FeedLoadListener(FeedLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onError(int i, String s) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(i);
        loader.recordErrorCode(StringFog.decrypt(""), i);
    }

    private static int getEcpm(TTFeedAd ad) {
        int ecpm = 0;
        try {
            Map<String, Object> info = ad.getMediaExtraInfo();
            String key = StringFog.decrypt("");
            ecpm = (Integer) info.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ecpm;
    }

    // Orders ads by descending eCPM
    private static int compareEcpm(TTFeedAd left, TTFeedAd right) {
        int ecpm1 = getEcpm(left);
        int ecpm2 = getEcpm(right);
        return Integer.compare(ecpm2, ecpm1);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list == null || list.isEmpty()) {
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringFog.decrypt(""));
            return;
        }

        Collections.sort(list, (left, right) -> compareEcpm(left, right));

        try {
            Map<String, Object> info = list.get(0).getMediaExtraInfo();
            String key = StringFog.decrypt("");
            int ecpm = (Integer) info.get(key);
            if (ecpm > 0) {
                loader.onEcpmUpdated(ecpm);
            } else {
                loader.onEcpmUpdateFailed();
            }
        } catch (Exception e) {
            loader.onEcpmUpdateFailed();
            e.printStackTrace();
        }

        TTFeedAd ad = list.get(0);
        FeedMaterial m = new FeedMaterial(ad, context);
        loader.onLoadSucceed(m);
    }
}
