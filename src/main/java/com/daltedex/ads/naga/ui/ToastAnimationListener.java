package com.daltedex.ads.naga.ui;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.animation.Animation;

import com.daltedex.ads.naga.R;

public class ToastAnimationListener implements Animation.AnimationListener {
    public final AdClickLayout toast;

    public ToastAnimationListener(AdClickLayout toast) {
        this.toast = toast;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AnimatorSet ashow = (AnimatorSet) AnimatorInflater.loadAnimator(toast.context,
                R.animator.__naga__reward_toast_notice_animation);
        ashow.setTarget(toast);
        ashow.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
