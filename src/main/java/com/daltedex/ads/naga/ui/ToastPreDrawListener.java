package com.daltedex.ads.naga.ui;

import android.view.ViewTreeObserver;

/** Reports the promotion bar's impression once it is first drawn, then stops listening. */
public class ToastPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RewardOverlayView toastBar;

    public ToastPreDrawListener(RewardOverlayView toastBar) {
        this.toastBar = toastBar;
    }

    @Override
    public boolean onPreDraw() {
        if (toastBar.getViewTreeObserver().isAlive()) {
            toastBar.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        if (toastBar.session != null) {
            AdEventManager.getInstance().reportImpression(toastBar.session);
        }
        return true;
    }
}
