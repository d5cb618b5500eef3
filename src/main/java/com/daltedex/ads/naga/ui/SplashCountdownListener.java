package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.SplashAd;

public class SplashCountdownListener implements CountdownTimer.TickListener {

    public final SplashSkipView splashView;

    public SplashCountdownListener(SplashSkipView splashView) {
        this.splashView = splashView;
    }

    @Override
    public void onFinish() {
        splashView.dotView.setVisibility(View.GONE);
        splashView.background.setCornerRadius(NagaUtils.dpToPxFloat(5, splashView.context));
        splashView.dotView.setBackground(splashView.background);
        splashView.hideSkipView();
        if (splashView.adStateListener instanceof SplashAdCallback) {
            SplashAd.AdListener listener = ((SplashAdCallback) splashView.adStateListener).listener;
            if (listener != null) {
                listener.onAdDismiss();
            }
        }
    }

    @Override
    public void onTick(long millis) {
        splashView.dotView.setText(String.valueOf(millis / 1000));
    }
}
