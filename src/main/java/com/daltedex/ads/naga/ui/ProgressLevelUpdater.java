package com.daltedex.ads.naga.ui;

import android.animation.ValueAnimator;

import com.daltedex.ads.naga.core.view.widget.ProgressImageView;

public class ProgressLevelUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final ProgressImageView progressView;

    public ProgressLevelUpdater(ProgressImageView progressView) {
        this.progressView = progressView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (Integer) animation.getAnimatedValue();
        progressView.clipDrawable.setLevel(animatedValue);
    }
}
