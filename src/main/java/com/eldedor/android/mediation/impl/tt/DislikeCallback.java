package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    final ExpressStripMaterial material;

    DislikeCallback(ExpressStripMaterial material) {
        this.material = material;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onSelected(int i, String v) {
        material.container.removeAllViews();
    }
}
