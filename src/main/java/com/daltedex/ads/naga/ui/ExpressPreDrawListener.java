package com.daltedex.ads.naga.ui;

import android.view.ViewTreeObserver;

public class ExpressPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final NativeExpressView view;

    public ExpressPreDrawListener(NativeExpressView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        if (NativeExpressView.isViewReady(view) && view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        if(ViewUtils.isViewVisible(view, 1, 1)) {
            view.reportExposure();
            if (view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }

        return true;
    }
}
