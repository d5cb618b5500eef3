package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltedex.ads.naga.SplashAd;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Splash video view with a skip button, sound toggles, and dismiss when the video completes.
 */
public class VideoAdView extends SplashSkipView {
    public VideoView videoView;

    public VideoAdView(Context context) {
        super(context);
    }

    public static AdData getAdData(VideoAdView view) {
        return view.adData;
    }

    @Override
    public void destroy() {
        // Runs the parent cleanup first, then releases the video view if it was created.
        super.destroy();
        if (videoView != null) {
            videoView.release();
        }
    }

    @Override
    public void setData(AdData data) throws AdException {
        super.setData(data);
        // Same checks as the interstitial: the video must exist and have a network URL.
        AdImage videoSource = this.adData.endCardInfo.trackingEvents;
        if (videoSource != null) {
            boolean isNetworkUrl = UrlUtils.isNetworkUrl(videoSource.source);
            if (isNetworkUrl) {
                try {
                    // Stores the current elapsedRealtime value in the session extras before the
                    // video is built.
                    session.putExtra(StringFog.decrypt("VQ5ZAg=="), String.valueOf(SystemClock.elapsedRealtime()));
                    VideoView view = new VideoView(context)
                            .addListener(new VideoEventAdapter() {

                                @Override
                                public void onPlayError() {
                                    VideoAdView.this.close();
                                }

                                @Override
                                public void onPlayerClosed() {
                                    VideoAdView.this.close();
                                }

                                @Override
                                public void onVideoClick() {
                                    AdData lAdData = getAdData(VideoAdView.this);
                                    VideoAdView.this.handleAdClick(lAdData.endCardInfo.placementId, null);
                                }
                            });
                    // Source, session and template must be set before prepare(), whose result
                    // becomes videoView.
                    view.pendingEvents = this.adData.endCardInfo.trackingEvents;
                    view.tracker = this.session;
                    view.htmlTemplate = this.adData.endCardInfo.htmlTemplate;
                    videoView = view.resolveUrl();

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                    params.gravity = Gravity.CENTER;
                    addView(videoView, params);
                    // Controls are added after the video view, so they are drawn above it.
                    setBackgroundColor(Color.BLACK);
                    showSkipView();
                    addControls();
                } catch (Exception e) {
                    // Any failure while building, including in addControls, becomes
                    // SPLASH_RENDER_FAILED.
                    throw new AdException(AdError2.SPLASH_RENDER_FAILED);
                }
            } else {
                throw new AdException(AdError2.SPLASH_VIDEO_INVALID);
            }
        } else {
            throw new AdException(AdError2.SPLASH_VIDEO_INVALID);
        }
    }

    /**
     * Requires videoView to be set, since it reads autoplay and adds a listener to it.
     */
    public final void addControls() {
        final ImageView fullScreen = new ImageView(context);
        final ImageView smallScreen = new ImageView(context);
        // fullScreen shows the sound-off icon and smallScreen the sound-on icon; only one is
        // visible at a time.
        fullScreen.setImageBitmap(ImageAssets.SOUND_OFF_ICON.getBitmap());
        smallScreen.setImageBitmap(ImageAssets.SOUND_ON_ICON.getBitmap());

        // The icon is 24dp square, placed 15dp from the start edge and 24dp from the top.
        int i = NagaUtils.dpToPxRounded(24.0F, context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(i, i);
        params.gravity = Gravity.TOP | Gravity.START;
        int padding = NagaUtils.dpToPxRounded(15.0F, context);
        int paddingTop = NagaUtils.dpToPxRounded(24.0F, context);
        params.setMargins(padding, paddingTop, 0, 0);

        // Both icons share one params object and stack in the same spot; visibility decides which
        // one shows.
        addView(smallScreen, params);
        addView(fullScreen, params);
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreen.setVisibility(View.GONE);
                smallScreen.setVisibility(View.VISIBLE);
                ((VideoPlayer) VideoAdView.this.videoView.getPlayer()).setSoundEnabled(true);
            }
        });
        smallScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fullScreen.setVisibility(View.VISIBLE);
                smallScreen.setVisibility(View.GONE);
                ((VideoPlayer) VideoAdView.this.videoView.getPlayer()).setSoundEnabled(false);
            }
        });
        // Autoplay 1 starts in the sound-on state; any other value shows the sound-off icon.
        if (videoView.getAutoPlay() == 1) {
            fullScreen.setVisibility(View.GONE);
            smallScreen.setVisibility(View.VISIBLE);
        } else {
            fullScreen.setVisibility(View.VISIBLE);
            smallScreen.setVisibility(View.GONE);
        }
        videoView.addListener(new VideoEventAdapter() {
            @Override
            public void onVideoComplete() {
                // When the video completes, hides the play button and skip view, then reports
                // dismiss to splash listeners.
                VideoAdView.this.videoView.getController().setPlayButtonVisibility(false);
                VideoAdView.this.hideSkipView();
                ActionCallback stateListener = VideoAdView.this.adStateListener;
                if (stateListener instanceof SplashAdCallback) {
                    SplashAd.AdListener adListener = ((SplashAdCallback) stateListener).listener;
                    if (adListener != null) {
                        adListener.onAdDismiss();
                    }
                }
            }
        });
    }
}
