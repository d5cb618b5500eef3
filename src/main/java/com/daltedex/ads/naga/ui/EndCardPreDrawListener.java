package com.daltedex.ads.naga.ui;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.ViewTreeObserver;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.reward.EndCardView;

/**
 * Reports one impression the first time the end card is visible, then may start a CTA animation.
 */
public class EndCardPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final EndCardView view;

    public EndCardPreDrawListener(EndCardView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        // Removes itself once the view is released, but the visibility check below still runs.
        if (view.released) {
            if (view.getViewTreeObserver().isAlive()) {
                view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        if (!ViewUtils.isViewVisible(view, 1, 1)) {
            // Stays registered and checks again on the next frame until the view is visible.
            return true;
        }
        AdEventManager.getInstance().reportImpression(view.adSession);
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Only fileSize 1 or 2 leads to an animation; 1 animates the button and 2 animates the
        // radius.
        if (view.adInfo.endCardInfo.fileSize <= 0) {
            return true;
        }
        if (view.adInfo.endCardInfo.fileSize > 2) {
            return true;
        }
        if (view.ctaConfig == null || !view.ctaConfig.enabled) {
            return true;
        }
        // No animation is shown for retryCount 1 together with priority 16.
        if (view.adInfo.endCardInfo.retryCount == 1 && view.adInfo.priority == 16) {
            return true;
        }
        if (view.adInfo.endCardInfo.fileSize == 1) {
            view.animator = (AnimatorSet) AnimatorInflater.loadAnimator(view.context, R.animator.__naga__cta_animation_1);
            view.animator.setTarget(view.ctaButton);
            view.animator.addListener(new EndCardRepeatListener(view));
            view.animator.start();
        } else {
            if (view.animatedView != null) {
                view.animatedView.animateRadius(0, 10, 1000L, new EndCardRepeatListener(view));
            }
        }
        return true;
    }
}
