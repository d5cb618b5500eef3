package com.eldedor.android.mediation.impl.naga;

import android.view.View;
import android.view.ViewGroup;

import com.daltedex.ads.naga.DislikeInteractionCallback;

/** The user closed the strip through its dislike button: it leaves its container and the material closes. */
class NativeExpressDislikeCallback implements DislikeInteractionCallback {
    final NativeExpressStripMaterial material;

    NativeExpressDislikeCallback(NativeExpressStripMaterial material) {
        this.material = material;
    }

    @Override
    public void onSelected(int position, String value) {
        View view = material.getAdView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        material.onClose();
    }
}
