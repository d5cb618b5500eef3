package com.daltedex.business.func.rate;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** Starts the rate dialog's view animations, each after its delay. */
class AnimationController {

    Animation fadeIn(View view, long duration, long delay) {
        return baseIn(view, new AlphaAnimation(0f, 1f), duration, delay);
    }

    Animation fadeOut(View view, long duration, long delay) {
        return baseOut(view, new AlphaAnimation(1f, 0f), duration, delay);
    }

    Animation baseIn(View view, Animation animation, long duration, long delay) {
        view.setVisibility(View.VISIBLE);
        return start(view, animation, duration, delay);
    }

    Animation baseOut(View view, Animation animation, long duration, long delay) {
        return start(view, animation, duration, delay);
    }

    private Animation start(View view, Animation animation, long duration, long delay) {
        animation.setDuration(duration);
        animation.setStartOffset(delay);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        return animation;
    }
}
