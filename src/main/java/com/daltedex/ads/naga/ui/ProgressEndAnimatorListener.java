package com.daltedex.ads.naga.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ProgressEndAnimatorListener extends AnimatorListenerAdapter {

    public final ExpressVideoAdView owner;

    public ProgressEndAnimatorListener(ExpressVideoAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        int progress = 0;
        if (owner.ctaButton2 != null) {
            progress = owner.ctaButton2.getProgress();
        }

        if (!owner.autoClosed && owner.attached && (progress >= 100 || progress < 0) && owner.endcardContainer.getVisibility() != View.GONE) {
            owner.animatorSet.setStartDelay(500);
            owner.animatorSet.start();
        } else {
            owner.animatorSet.removeAllListeners();
            owner.animatorSet.cancel();
        }
    }
}
