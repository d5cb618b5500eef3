package com.eldedor.android.mediation.impl.naga;

import android.view.View;

import com.daltedex.ads.naga.NativeExpressAd;

/** Hands a rendered native-express ad to its loader as a strip material. */
class NativeExpressRenderListener implements NativeExpressAd.ExpressAdInteractionListener {
    final NativeExpressLoadListener parent;
    final NativeExpressAd ad;

    NativeExpressRenderListener(NativeExpressLoadListener parent, NativeExpressAd ad) {
        this.parent = parent;
        this.ad = ad;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        parent.loader.onLoadSucceed(new NativeExpressStripMaterial(ad, width, height));
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        parent.loader.onLoadFailed(code, message);
    }

    @Override
    public void onAdClicked(View view) {
    }

    @Override
    public void onAdShow(View view) {
    }
}
