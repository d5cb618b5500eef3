package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Interstitial presenter that shows a reward video view or a video card, depending on the video
 * duration.
 */
public class InterstitialAdView extends AdPresenter {

    public AdCardBuilder player;
    /** Whether this view plays the video itself (not through a RewardVideoView). */
    public boolean managesVideo = true;

    public InterstitialAdView(Context context) {
        super(context);
    }

    public static ActionCallback getListener(InterstitialAdView view) {
        return view.adStateListener;
    }

    public static AdData getAdData(InterstitialAdView view) {
        return view.adData;
    }

    @Override
    public void destroy() {
        // Marks the view destroyed before releasing the player's video view.
        ended = true;
        if (player != null) {
            if (player.videoView != null) {
                player.videoView.release();
            }
        }
    }

    @Override
    public void setData(AdData data) throws AdException {
        super.setData(data);
        // Requires a video with a network URL; anything else fails with
        // INTERSTITIAL_VIDEO_INVALID.
        AdImage videoSource = this.adData.endCardInfo.trackingEvents;
        if (videoSource != null) {
            boolean isNetworkUrl = UrlUtils.isNetworkUrl(videoSource.source);
            if (isNetworkUrl) {
                int displayMode = adData.appInfo.getInt(StringFog.decrypt("VwBMD0JQOlsKWFUIV1VUVWYASgNV"));
                try {
                    session.putExtra(StringFog.decrypt("VQ5ZAg=="), String.valueOf(SystemClock.elapsedRealtime()));
                    // A duration of zero or less uses RewardVideoView and turns off managesVideo.
                    if (this.adData.videoInfo.duration <= 0) {
                        RewardVideoView rewardVideoView = new RewardVideoView(context);
                        rewardVideoView.setAdStateListener(adStateListener);
                        rewardVideoView.setAdSession(this.session);
                        rewardVideoView.setData(adData);
                        addView(rewardVideoView);
                        managesVideo = false;
                    } else {
                        // Durations 10 and 20 choose special card views; any other positive
                        // duration uses the plain builder.
                        if (this.adData.videoInfo.duration == 10) {
                            player = new VideoCardView(context);
                        } else if (this.adData.videoInfo.duration == 20) {
                            player = new VideoTemplateView(context);
                        } else {
                            player = new AdCardBuilder(context);
                        }
                        // Every card field must be set before render() so that rendering sees it.
                        player.mode = displayMode;

                        player.actionListener = new VideoCallback() {

                            @Override
                            public void onFinish() {
                                AdData lAdData = getAdData(InterstitialAdView.this);
                                InterstitialAdView.this.handleAdClick(lAdData.endCardInfo.placementId, null);
                            }

                            @Override
                            public void onStart() {
                                InterstitialAdView.this.handleAdClick(null, null);
                            }

                            @Override
                            public void onCloseClick() {
                                InterstitialAdView.this.close();

                            }

                            @Override
                            public void onVideoComplete() {
                                if (getListener(InterstitialAdView.this) instanceof VideoAdComponent) {
                                    ((VideoAdComponent) InterstitialAdView.this.adStateListener).onCloseAvailable(true);
                                }
                            }
                        };
                        player.session = this.session;
                        player.adData = this.adData;
                        player.getSelf();
                        // These params are never passed to addView, so the player is added with
                        // default layout.
                        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.gravity = 17;
                        addView(player);
                    }
                } catch (Exception e) {
                    throw new AdException(AdError2.INTERSTITIAL_RENDER_FAILED);
                }
            } else {
                throw new AdException(AdError2.INTERSTITIAL_VIDEO_INVALID);
            }
        } else {
            throw new AdException(AdError2.INTERSTITIAL_VIDEO_INVALID);
        }
    }
}
