package com.daltedex.ads.naga.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public class CountdownPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashSkipView view;

    public CountdownPreDrawListener(SplashSkipView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        if (SplashSkipView.isFinished(this.view)) {
            if (this.view.getViewTreeObserver().isAlive()) {
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }

        if (ViewUtils.isViewVisible(this.view, 1, 1)) {
            if (this.view.duration > 0L && this.view.dotView != null) {
                this.view.dotView.setText(String.valueOf(this.view.duration / 1000L));
                this.view.dotView.setVisibility(View.VISIBLE);
                CountdownTimer timer = new CountdownTimer();
                this.view.timer = timer;
                timer.savedRemaining = timer.remaining = this.view.duration;
                timer.tickListener = new SplashCountdownListener(this.view);
                this.view.timer.resume();
            }

            if (this.view.getViewTreeObserver().isAlive()) {
                this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        }
        return true;
    }
}
