package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.Media;
import com.daltedex.ads.naga.core.view.video.VideoView;

public class VideoAdView3 extends FrameLayout {
    public boolean updating;
    public boolean mute;
    public VideoMedia media;
    public VideoAdView3(Context context) {
        super(context);
    }

    public VideoAdView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoAdView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getVideoMute() {
        return media != null ? media.isMuted() : true;
    }

    public void pause() {
        if (media != null) {
            AdClickHandler playerHolder = media.playerHolder;
            if (playerHolder != null) {
                VideoView videoView = playerHolder.videoView;
                if (videoView != null) {
                    ((VideoPlayer)videoView.getPlayer()).pause();
                }
            }

        }
    }

    public void resume() {
        if (media != null) {
            AdClickHandler playerHolder = media.playerHolder;
            if (playerHolder != null) {
                VideoView videoView = playerHolder.videoView;
                if (videoView != null) {
                    ((VideoPlayer)videoView.getPlayer()).play();
                }
            }

        }
    }

    public void setMedia(Media media) {
        if (media instanceof VideoMedia) {
            this.media = (VideoMedia) media;

            AdSession adInfo = this.media.adInfo;
            if (adInfo != null && this.media.playerHolder != null) {
                new ImagePreloader(adInfo, new VideoPlayerCallback(this.media.playerHolder, this, adInfo)).startLoad();
            }
            if (updating) {
                setVideoMute(mute);
            }
        }
    }

    public void setVideoMute(boolean mute) {
        updating = true;
        this.mute = mute;
        if (this.media != null) {
            AdClickHandler playerHolder = media.playerHolder;
            if (playerHolder != null) {
                playerHolder.setMuted(mute);
            }
            updating = false;
        }

    }
}
