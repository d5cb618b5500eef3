package com.daltedex.ads.naga.ui;

import android.view.View;

/** The skip button of a video ad: skips to the end card, and closes the ad from the end card. */
public class SkipClickListener implements View.OnClickListener {
    public final AdPresenter2 presenter;

    public SkipClickListener(AdPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (presenter.endCardActive) {
            presenter.close();
        } else {
            presenter.showEndCard(false);
        }
    }
}
