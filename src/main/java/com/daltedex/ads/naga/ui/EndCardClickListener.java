package com.daltedex.ads.naga.ui;

import android.view.View;

public class EndCardClickListener implements View.OnClickListener {
    public final RewardAdView host;

    public EndCardClickListener(RewardAdView host){
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.openVolumeView.setVisibility(View.GONE);
        host.closeVolumeView.setVisibility(View.VISIBLE);
        ((VideoPlayer) host.videoView.getPlayer()).setSoundEnabled(true);
    }
}
