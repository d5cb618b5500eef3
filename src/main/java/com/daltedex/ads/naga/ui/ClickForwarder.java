package com.daltedex.ads.naga.ui;

import android.view.View;

/** The skip button of a splash ad: skips the ad. */
public class ClickForwarder implements View.OnClickListener {
    public final SplashSkipView view;

    public ClickForwarder(SplashSkipView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.onSkipClicked();
    }
}
