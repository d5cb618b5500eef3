package com.daltedex.ads.naga.ui;

import android.view.View;

/**
 * Click handler that shows the sound-off icon and mutes the player.
 */
public class PlayerHideClickListener implements View.OnClickListener {

    public final AdPresenter2 presenter;

    public PlayerHideClickListener(AdPresenter2 this$0) {
        presenter = this$0;
    }

    @Override
    public void onClick(View view) {
        presenter.replayIcon.setVisibility(View.VISIBLE);
        presenter.soundIcon.setVisibility(View.GONE);
        ((VideoPlayer) presenter.videoView.getPlayer()).setSoundEnabled(false);
    }
}
