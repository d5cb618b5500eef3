package com.daltedex.ads.naga.ui;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.ViewTreeObserver;

import com.daltedex.ads.naga.R;

public class CtaAnimationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpressVideoAdView view;

    public CtaAnimationPreDrawListener(ExpressVideoAdView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        if (this.view.autoClosed && this.view.getViewTreeObserver().isAlive()) {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        if (ViewUtils.isViewVisible(this.view.endcardContainer, 1, 1)) {
            AdEventManager.getInstance().reportImpression(this.view.statsReporter);
            if (this.view.getViewTreeObserver().isAlive()) {
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }

            if (this.view.adData.endCardInfo.fileSize <= 2 && this.view.adData.endCardInfo.fileSize > 0 && !this.view.autoClosed) {
                if (this.view.adData.endCardInfo.fileSize == 1) {
                    this.view.animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this.view.context, R.animator.__naga__cta_animation_1);
                    this.view.animatorSet.setTarget(this.view.ctaButton2);
                    this.view.animatorSet.addListener(new ProgressEndAnimatorListener(this.view));
                    this.view.animatorSet.start();
                } else if (this.view.ctaProgressBar != null) {
                    this.view.ctaProgressBar.animateRadius(0, 10, 1000L, new ProgressRepeatAnimatorListener(this.view));
                }
            }

        }
        return true;
    }
}
