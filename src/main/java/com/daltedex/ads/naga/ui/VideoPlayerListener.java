package com.daltedex.ads.naga.ui;

import android.view.View;

public class VideoPlayerListener extends VideoEventAdapter {
    public final VideoTemplateView host;

    public VideoPlayerListener(VideoTemplateView host){
        this.host = host;
    }

    @Override
    public void onPause() {
        host.finishPlayback();
    }

    @Override
    public void onResume() {
        host.videoView.getController().setProgressVisibility(true);
        host.finishPlayback();
    }

    @Override
    public void onError() {
        int playbackState = host.videoView.getAutoPlay();
        if (playbackState == 0 || playbackState == 2){
            host.restartPlayback();
        }
    }

    @Override
    public void onVideoComplete() {
        ViewCallback callback = host.actionListener;
        if (callback instanceof VideoAdListener){
            ((VideoAdListener) callback).onMuteChanged(true);
        }

        host.videoView.setPlaceHolderVisibility(true);
        host.overlay.setVisibility(View.VISIBLE);
        host.videoView.getController().setProgressVisibility(false);
        host.videoView.getController().setPlayButtonVisibility(false);
    }
}
