package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

class ExpressLoadListener2 implements TTAdNative.NativeExpressAdListener {
    final ExpressLoader loader;

    ExpressLoadListener2(ExpressLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(int i, String s) {
        loader.onEcpmUpdateFailed();
        loader.onLoadFailed(i, s);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            loader.onEcpmUpdateFailed();
            loader.onLoadFailed(StringFog.decrypt(""));
            return;
        }
        loader.expressAd = list.get(0);
        loader.expressAd.setExpressInteractionListener(new ExpressAdInteractionListener2(this));
        loader.expressAd.render();
    }
}
