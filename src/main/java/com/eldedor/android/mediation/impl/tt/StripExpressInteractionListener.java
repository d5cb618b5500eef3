package com.eldedor.android.mediation.impl.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/** Hands a rendered strip express ad of ExpressStripLoader to the loader as a strip material. */
class StripExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final StripExpressLoadListener parent;

    StripExpressInteractionListener(StripExpressLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        parent.loader.onLoadFailed(code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        parent.loader.onLoadSucceed(new ExpressStripMaterial2(parent.loader.expressAd, view, width, height));
    }

    @Override
    public void onAdClicked(View view, int type) {
    }

    @Override
    public void onAdShow(View view, int type) {
    }
}
