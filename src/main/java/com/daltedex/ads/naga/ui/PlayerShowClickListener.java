package com.daltedex.ads.naga.ui;

import android.view.View;

/**
 * Click handler that shows the sound-on icon and unmutes the player.
 */
public class PlayerShowClickListener implements View.OnClickListener {
    public final AdPresenter2 presenter;

    public PlayerShowClickListener(AdPresenter2 this$0) {
        presenter = this$0;
    }

    @Override
    public void onClick(View view) {
        // The icon swap runs before the cast; a non-VideoPlayer player throws after the icons
        // change.
        presenter.replayIcon.setVisibility(View.GONE);
        presenter.soundIcon.setVisibility(View.VISIBLE);
        ((VideoPlayer) presenter.videoView.getPlayer()).setSoundEnabled(true);
    }
}
