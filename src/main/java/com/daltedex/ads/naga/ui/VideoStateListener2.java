package com.daltedex.ads.naga.ui;

public class VideoStateListener2 extends VideoEventAdapter {

    public final AdClickHandler viewHolder;
    public boolean playing = false;

    public VideoStateListener2(AdClickHandler viewHolder) {
        this.viewHolder = viewHolder; }

    @Override
    public void onBufferUpdate(int currentPercent, int bufferPercent) {
        if (playing) {
            if (ViewUtils.isViewVisible(viewHolder.videoView, 1, 1)) {
                ((VideoPlayer) viewHolder.videoView.getPlayer()).play();
            } else {
                ((VideoPlayer) viewHolder.videoView.getPlayer()).pause();
            }
        }
    }

    @Override
    public void onResume() {
        playing = true;
        viewHolder.videoView.getController().setProgressVisibility(true);
        viewHolder.videoView.getController().setPlayButtonVisibility(false);
        viewHolder.videoView.getController().setPauseButtonVisibility(false);
        viewHolder.videoView.getController().setReplayButtonVisibility(false);
    }

    @Override
    public void onVideoComplete() {
        playing = false;
        viewHolder.videoView.setMaskVisibility(true);
        viewHolder.videoView.setPlaceHolderVisibility(true);
        viewHolder.videoView.getController().setProgressVisibility(false);
        viewHolder.videoView.getController().setPlayButtonVisibility(false);
        viewHolder.videoView.getController().setPauseButtonVisibility(false);
        viewHolder.videoView.getController().setReplayButtonVisibility(true);
    }

}
