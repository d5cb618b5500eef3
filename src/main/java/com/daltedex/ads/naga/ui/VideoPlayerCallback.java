package com.daltedex.ads.naga.ui;

import android.widget.FrameLayout;

import com.daltedex.ads.naga.core.view.video.VideoView;

/** Puts a native ad's video into the host's media view once the video is cached. */
public class VideoPlayerCallback implements ImagePreloader.Listener {
    public final AdClickHandler playerHolder;
    public final VideoAdView3 mediaView;
    public final AdSession session;

    public VideoPlayerCallback(AdClickHandler playerHolder, VideoAdView3 mediaView, AdSession session) {
        this.playerHolder = playerHolder;
        this.mediaView = mediaView;
        this.session = session;
    }

    @Override
    public void onReady() {
        VideoView video = new VideoView(mediaView.getContext()).addListener(new VideoStateListener2(playerHolder));
        video.tracker = session;
        video.pendingEvents = session.request.endCardInfo.trackingEvents;
        playerHolder.videoView = video.resolveUrl();
        mediaView.removeAllViews();
        mediaView.addView(playerHolder.videoView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onFinished() {
    }

    @Override
    public void onAdError(AdError2 error) {
    }
}
