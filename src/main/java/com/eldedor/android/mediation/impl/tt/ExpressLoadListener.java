package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    ExpressLoadListener(TTBannerLoad l) {
        callback = l;
    }

    TTBannerLoad callback;

    @Override
    public void onError(int code, String msg) {
        TTBannerLoad l = callback;
        if (l != null) {
            l.updateEcpm(0);
            l.onLoadFailed(code, msg);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list != null && !list.isEmpty()) {
            TTNativeExpressAd ad = list.get(0);
            ad.setExpressInteractionListener(new ExpressInteractionListener(this, ad));
            ad.render();
        } else {
            TTBannerLoad l = callback;
            if (l != null) {
                l.updateEcpm(0);
                l.onLoadFailed(StringFog.decrypt(""));
            }
        }
    }

    void clear() {
        callback = null;
    }

}
