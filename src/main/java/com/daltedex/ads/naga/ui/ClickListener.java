package com.daltedex.ads.naga.ui;

import android.view.View;

public class ClickListener implements View.OnClickListener {

    public final RewardOverlayView clickHandler;

    public ClickListener(RewardOverlayView clickHandler) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View v) {
        clickHandler.dismiss(true);
    }
}
