package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {

    AdLoadCallback callback;

    ExpressAdLoadListener (AdLoadCallback callback) {
        this.callback = callback;
    }
    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.updateEcpm(0);
            callback.onLoadFailed(code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads != null && !ads.isEmpty()) {
            TTNativeExpressAd expressAd = ads.get(0);
            ExpressAdHolder parent = new ExpressAdHolder(expressAd);
            ExpressAdInteractionListener listener = new ExpressAdInteractionListener(this, parent, expressAd);
            expressAd.setExpressInteractionListener(listener);
            try {
                expressAd.render();
            } catch (Exception ex) {
                ex.printStackTrace();
                if (callback != null) {
                    callback.updateEcpm(0);
                    callback.onLoadFailed(StringFog.decrypt(""));
                }
            }
        } else {
            if (callback != null) {
                callback.updateEcpm(0);
                callback.onLoadFailed(StringFog.decrypt(""));
            }
        }
    }

    void clearCallback () {
        callback = null;
    }
}
