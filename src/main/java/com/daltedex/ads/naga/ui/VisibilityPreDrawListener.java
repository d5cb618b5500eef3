package com.daltedex.ads.naga.ui;

import android.view.ViewTreeObserver;

public class VisibilityPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final NativeAdView nativeAdView;

    public VisibilityPreDrawListener(NativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }

    @Override
    public boolean onPreDraw() {
        if (NativeAdView.isShown(nativeAdView)) {
            if (nativeAdView.getViewTreeObserver().isAlive()) {
                nativeAdView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }

        boolean viewVisible = ViewUtils.isViewVisible(nativeAdView, 1, 1);
        if (viewVisible) {
            nativeAdView.reportExposure();
            if (nativeAdView.getViewTreeObserver().isAlive()) {
                nativeAdView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        return true;
    }
}
