package com.daltedex.ads.naga.ui;

import android.view.View;

public class CloseClickListener3 implements View.OnClickListener {

    public final RewardOverlayView rewardOverlay;

    public CloseClickListener3(RewardOverlayView rewardOverlay) {
        this.rewardOverlay = rewardOverlay;
    }

    @Override
    public void onClick(View v) {
        RewardOverlayView.notifyRewarded(rewardOverlay);
    }
}
