package com.daltedex.ads.naga.ui;

import android.view.View;

public class PauseClickListener implements View.OnClickListener {
    
    public final RewardAdView view;

    public PauseClickListener(RewardAdView view) {
        this.view = view;
    }
    
    @Override
    public void onClick(View v) {
        view.openVolumeView.setVisibility(View.VISIBLE);
        view.closeVolumeView.setVisibility(View.GONE);
        ((VideoPlayer)view.videoView.getPlayer()).setSoundEnabled(false);
    }
}
