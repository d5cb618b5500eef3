package com.eldedor.android.mediation.impl.tt;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

class FullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    final FullScreenLoadListener loader;
    final FullScreenPopupMaterial popup;
    final TTFullScreenVideoAd fullScreenAd;

    FullScreenInteractionListener(FullScreenLoadListener ld, FullScreenPopupMaterial popup, TTFullScreenVideoAd ad) {
        loader = ld;
        this.popup = popup;
        this.fullScreenAd = ad;
    }

    @Override
    public void onAdClose() {
        popup.onClose();
    }

    @Override
    public void onAdShow() {
        popup.onSSPShown();
        TTPlatform.mediationManager.trackAdExpose(fullScreenAd, popup);
    }

    @Override
    public void onAdVideoBarClick() {
        popup.onClick();
        TTPlatform.mediationManager.trackAdClick(popup);
    }

    @Override
    public void onSkippedVideo() {
    }

    @Override
    public void onVideoComplete() {
    }
}
