package com.daltedex.ads.naga.ui;

import android.view.ViewTreeObserver;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ImageAdView2 owner;

    public PreDrawListener(ImageAdView2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        if (owner.exposed) {
            if (owner.getViewTreeObserver().isAlive())
                owner.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Marks visible when the visibility check passes with both arguments set to 1.
        if (ViewUtils.isViewVisible(owner, 1, 1)) {
            owner.reportExposure();
            if (owner.getViewTreeObserver().isAlive())
                owner.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        return true;
    }
}
