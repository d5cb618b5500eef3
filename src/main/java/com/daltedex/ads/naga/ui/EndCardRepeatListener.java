package com.daltedex.ads.naga.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daltedex.ads.naga.core.view.reward.EndCardView;

public class EndCardRepeatListener extends AnimatorListenerAdapter {

    public final EndCardView endCardView;

    public EndCardRepeatListener(EndCardView endCardView) {
        this.endCardView = endCardView;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        if (endCardView.released || !endCardView.ctaConfig.enabled) {
            endCardView.animator.cancel();
            EndCardView.onCtaAnimationStopped(endCardView);
        }
    }
}
