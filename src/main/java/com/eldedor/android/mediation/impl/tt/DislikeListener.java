package com.eldedor.android.mediation.impl.tt;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.lang.ref.WeakReference;

class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final ExpressStripMaterial2 material;
    final WeakReference containerRef;

    DislikeListener(ExpressStripMaterial2 material, WeakReference containerRef) {
        this.material = material;
        this.containerRef = containerRef;
    }

    @Override
    public void onSelected(int position, String value) {
        ViewGroup container = (ViewGroup) containerRef.get();
        if (container != null) {
            container.removeAllViews();
        }
    }

    @Override
    public void onCancel() {

    }
}
