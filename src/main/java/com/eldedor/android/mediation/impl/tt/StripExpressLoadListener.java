package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class StripExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    StripExpressLoadListener(ExpressStripLoader l) {
        loader = l;
    }

    final ExpressStripLoader loader;

    @Override
    public void onError(int code, String msg) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(code, msg);
    }

    private static int compareEcpm(TTNativeExpressAd ad1, TTNativeExpressAd ad2) {
        return Integer.compare(
                (int)ad2.getMediaExtraInfo().get(StringFog.decrypt("")),
                (int)ad1.getMediaExtraInfo().get(StringFog.decrypt(""))
        );
    }
    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringFog.decrypt(""));
            return;
        }

        try {
            Collections.sort(list, (ad1,ad2)->compareEcpm(ad1,ad2));
            Map<String, Object> map = list.get(0).getMediaExtraInfo();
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

        loader.expressAd = list.get(0);
        loader.expressAd.setExpressInteractionListener(new StripExpressInteractionListener(this));
        loader.expressAd.render();
    }

}
