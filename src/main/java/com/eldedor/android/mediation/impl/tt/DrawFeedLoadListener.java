package com.eldedor.android.mediation.impl.tt;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.impl.MaterialImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class DrawFeedLoadListener implements TTAdNative.DrawFeedAdListener {
    final DrawFeedLoader loader;
    final int count;
    final Context context;
    DrawFeedLoadListener(DrawFeedLoader _loader, int count, Context ctx) {
        loader = _loader;
        this.count = count;
        context = ctx;
    }

    private static int compareEcpm(TTDrawFeedAd ad1, TTDrawFeedAd ad2) {
        return Integer.compare(
                (int)ad2.getMediaExtraInfo().get(StringFog.decrypt("")),
                (int)ad1.getMediaExtraInfo().get(StringFog.decrypt(""))
        );
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
        if (list == null || list.isEmpty()) {
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringFog.decrypt(""));
            return;
        }

        try {
            Collections.sort(list, (ad1,ad2)->compareEcpm(ad1,ad2));
            Map<String, Object> map = list.get(0).getMediaExtraInfo();
            int e = (int)map.get(StringFog.decrypt(""));
            if (e > 0) {
                loader.onEcpmUpdated(e);
            } else {
                loader.onEcpmUpdateFailed();
            }
        } catch (Exception e) {
            loader.onEcpmUpdateFailed();
            e.printStackTrace();
        }

        ArrayList result = new ArrayList<>();
        for (int i = 0, ii = Math.min(count, list.size()); i < ii; ++i) {
            TTDrawFeedAd ad = list.get(i);
                MaterialImpl mi = new DrawFeedMaterial2(ad, context);
                mi.sequence = result.size();
                result.add(mi);
        }
        loader.onLoadSucceed(result);
    }

    @Override
    public void onError(int code, String msg) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(code, msg);
    }

}
