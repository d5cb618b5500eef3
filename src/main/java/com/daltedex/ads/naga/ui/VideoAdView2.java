package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget which shows a placeholder image over the video player and forwards
 * the player events to its listeners.
 */
public class VideoAdView2 extends FrameLayout implements BitmapLoadTask.OnBitmapLoadedListener, PlaceHolderListener, PlayerCallback {
    public boolean loading;
    public List<PlayerCallback> listeners;
    public AdSession tracker;
    public PlayerControl playerControl;
    public String videoUrl;
    public AdImage pendingEvents;
    public boolean attached;
    public boolean playing;
    public ImageView maskView;
    public BitmapLoadTask bitmapTask;
    public boolean started;
    public Bitmap placeHolderBitmap;
    public ImageView placeHolderView;
    public boolean bitmapLoadRequested;
    public VideoController controllerView;
    public Context context;
    public int orientation;
    public boolean released;
    public Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            if (!attached && !released) {
                release();
            }
        }
    };

    public VideoAdView2(Context context) {
        this(context, null);
    }

    public VideoAdView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoAdView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        listeners = new ArrayList<>();
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        placeHolderBitmap = bitmap;
        if (started) {
            setPlaceHolderVisibility(false);
        } else {
            setPlaceHolderVisibility(true);
        }
        placeHolderView.setImageBitmap(placeHolderBitmap);
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int imageWidth = placeHolderBitmap.getWidth();
                int imageHeight = placeHolderBitmap.getHeight();
                int frameWidth = getWidth();
                int frameHeight = getHeight();

                // Fit the image inside the frame, keeping its aspect ratio.
                float widthScale = imageWidth == 0 ? 0 : frameWidth / (float) imageWidth;
                float heightScale = imageHeight == 0 ? 0 : frameHeight / (float) imageHeight;
                float scale = widthScale < heightScale ? widthScale : heightScale;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (imageWidth * scale), (int) (imageHeight * scale));
                lp.gravity = Gravity.CENTER;
                placeHolderView.setLayoutParams(lp);
                maskView.setLayoutParams(lp);
                onPause();

                ViewTreeObserver observer = VideoAdView2.this.getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }

                return true;
            }
        });
    }

    @Override
    public void onPause() {
        if (tracker != null) {
            tracker.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
        }

        for (PlayerCallback callback : listeners) {
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        String message = StringFog.decrypt("") + isPlaying;
        PlayerControl control = playerControl;
        if (control != null) {
            ((VideoPlayer) control).setSoundEnabled(isPlaying);
        }
    }

    public void release() {
        try {
            released = true;
            if (playerControl != null) {
                VideoPlayer player = (VideoPlayer) playerControl;
                try {
                    if (player.mediaPlayer != null) {
                        player.stopPolling();
                        player.mediaPlayer.stop();
                        player.mediaPlayer.release();
                        player.mediaPlayer = null;
                    }
                } catch (Throwable ignored) {
                }
            }
            if (bitmapTask != null && bitmapTask.getStatus() != AsyncTask.Status.FINISHED) {
                bitmapTask.cancel(true);
            }
        } catch (Throwable ignored) {
        }
    }

    public void togglePlayback(boolean enabled) {
        String message = StringFog.decrypt("") + enabled;
        if (enabled && playerControl != null) {
            ((VideoPlayer) playerControl).play();
        } else if (playerControl != null) {
            ((VideoPlayer) playerControl).pause();
        }
    }

    public boolean isCompactAd() {
        if (tracker == null || tracker.request == null || tracker.request.priority != 4) {
            return false;
        }
        AdDetails endCardInfo = tracker.request.endCardInfo;
        return endCardInfo != null
                && endCardInfo.videoWidth == 1
                && endCardInfo.videoHeight == 1
                && tracker.request.videoInfo != null
                && tracker.request.videoInfo.bottom == 0;
    }

    public Bitmap getPlaceHolderBitmap() {
        return placeHolderBitmap;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        MainThread.removeCallbacks(releaseRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
        MainThread.postDelayed(releaseRunnable, 1000L);
    }

    @Override
    public void onVideoComplete() {
        playing = false;

        if (tracker != null && !tracker.extras.containsKey(StringFog.decrypt(""))) {
            tracker.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
        }

        ((VideoPlayer) playerControl).getView().setVisibility(View.GONE);
        controllerView.reset();

        List<String> urls = pendingEvents.completeUrls;
        if (urls != null && !urls.isEmpty()) {
            ArrayList<String> pending = new ArrayList<>(urls);
            pendingEvents.completeUrls.clear();
            sendTrackingUrls(pending);
        }

        for (PlayerCallback callback : listeners) {
            if (callback != null) {
                callback.onVideoComplete();
            }
        }
    }

    public void setMaskVisibility(boolean visible) {
        if (maskView != null) {
            maskView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setPlaceHolderVisibility(boolean visible) {
        if (placeHolderView != null) {
            placeHolderView.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    @Override
    public void onResume() {
        playing = true;
        ((VideoPlayer) playerControl).getView().setVisibility(View.VISIBLE);

        if (started) {
            sendTrackingUrls(pendingEvents.resumeUrls);
            for (PlayerCallback callback : listeners) {
                if (callback != null) {
                    callback.onResume();
                }
            }
        } else {
            started = true;
            if (tracker != null) {
                tracker.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
            }

            List<String> urls = pendingEvents.startUrls;
            if (urls != null && !urls.isEmpty()) {
                ArrayList<String> pending = new ArrayList<>(urls);
                pendingEvents.startUrls.clear();
                sendTrackingUrls(pending);
            }

            for (PlayerCallback callback : listeners) {
                if (callback != null) {
                    callback.onResume();
                }
            }
        }
    }

    @Override
    public void onError() {
        for (PlayerCallback callback : listeners) {
            if (callback != null) {
                callback.onError();
            }
        }
    }

    @Override
    public void onProgress(int progress) {
        String message = StringFog.decrypt("") + progress;

        int containerWidth = getWidth();
        int containerHeight = getHeight();
        int nativeVideoWidth = ((VideoPlayer) playerControl).mediaPlayer.getVideoWidth();
        int nativeVideoHeight = ((VideoPlayer) playerControl).mediaPlayer.getVideoHeight();

        // Fit the video inside the container, keeping its aspect ratio.
        float widthScale = nativeVideoWidth == 0 ? 0 : (float) containerWidth / nativeVideoWidth;
        float heightScale = nativeVideoHeight == 0 ? 0 : (float) containerHeight / nativeVideoHeight;
        float scale = widthScale < heightScale ? widthScale : heightScale;
        LayoutParams lp = new LayoutParams((int) (nativeVideoWidth * scale), (int) (nativeVideoHeight * scale));
        lp.gravity = Gravity.CENTER;

        maskView.setLayoutParams(lp);
        ((VideoPlayer) playerControl).getView().setLayoutParams(lp);
        controllerView.getControllerView().setLayoutParams(lp);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        setLayoutParams(params);

        if (tracker != null) {
            tracker.putExtra(StringFog.decrypt(""), String.valueOf(progress));
            tracker.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
        }

        controllerView.setLoadingVisibility(false);
        controllerView.setPlayButtonVisibility(true);
        for (PlayerCallback callback : listeners) {
            if (callback != null) {
                callback.onProgress(progress);
            }
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT || orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ViewUtils.isViewVisible(this, 1, 1)) {
                controllerView.setPlayButtonVisibility(false);
                ((VideoPlayer) playerControl).play();
            }
        }
    }

    @Override
    public void onCompletedChanged(boolean isLoading) {
        String message = StringFog.decrypt("") + isLoading;
    }

    @Override
    public void onIndexChanged(int percent) {
        if (playerControl != null) {
            MediaPlayer mediaPlayer = ((VideoPlayer) playerControl).mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(mediaPlayer.getDuration() * percent / 100);
            }
        }
    }

    @Override
    public void onStart() {
        playing = false;
        sendTrackingUrls(pendingEvents.pauseUrls);
        for (PlayerCallback callback : listeners) {
            if (callback != null) {
                callback.onStart();
            }
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        String message = StringFog.decrypt("") + width
                + StringFog.decrypt("") + height;
        if (tracker != null) {
            String details = StringFog.decrypt("") + width + StringFog.decrypt("") + height
                    + StringFog.decrypt("") + started + StringFog.decrypt("");
            tracker.putExtra(StringFog.decrypt(""), details);
        }
        for (PlayerCallback callback : listeners) {
            if (callback != null) {
                callback.onSizeChanged(width, height);
            }
        }
    }

    public void sendTrackingUrls(List<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            new TrackingReporter(urls).send();
        }
    }

    @Override
    public void onMuteChanged(boolean mute) {
        if (loading != mute) {
            loading = mute;
            controllerView.setLoadingVisibility(loading);
            for (PlayerCallback callback : listeners) {
                if (callback != null) {
                    callback.onMuteChanged(loading);
                }
            }
        }
    }

    @Override
    public void onBufferUpdate(int progress, int total) {
        if (progress > 0 && placeHolderView != null && placeHolderView.getVisibility() == View.VISIBLE) {
            if (tracker != null && tracker.getExtra(StringFog.decrypt("")) == null) {
                tracker.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
            }

            setPlaceHolderVisibility(false);

            if (!isCompactAd() && !bitmapLoadRequested && placeHolderView != null && placeHolderBitmap != null) {
                bitmapLoadRequested = true;
                TaskExecutor.executeTask(new BlurTask(new ListenerBridge(this)), new Bitmap[]{placeHolderBitmap});
            }

            setMaskVisibility(false);
        }

        controllerView.setProgress(progress, total);

        ArrayList<String> trackingUrls = null;
        if (progress * 4 >= total * 3) {
            if (tracker != null && !tracker.extras.containsKey(StringFog.decrypt(""))) {
                tracker.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
            }
            List<String> thirdQuartileUrls = pendingEvents.thirdQuartileUrls;
            if (thirdQuartileUrls != null && !thirdQuartileUrls.isEmpty()) {
                trackingUrls = new ArrayList<>(thirdQuartileUrls);
                pendingEvents.thirdQuartileUrls.clear();
            }
        } else if (progress * 2 >= total) {
            if (tracker != null && !tracker.extras.containsKey(StringFog.decrypt(""))) {
                tracker.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
            }
            List<String> midpointUrls = pendingEvents.midpointUrls;
            if (midpointUrls != null && !midpointUrls.isEmpty()) {
                trackingUrls = new ArrayList<>(midpointUrls);
                pendingEvents.midpointUrls.clear();
            }
        } else if (progress * 4 >= total) {
            if (tracker != null && !tracker.extras.containsKey(StringFog.decrypt(""))) {
                tracker.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
            }
            List<String> firstQuartileUrls = pendingEvents.progressUrls;
            if (firstQuartileUrls != null && !firstQuartileUrls.isEmpty()) {
                trackingUrls = new ArrayList<>(firstQuartileUrls);
                pendingEvents.progressUrls.clear();
            }
        }
        sendTrackingUrls(trackingUrls);
        for (PlayerCallback callback : listeners) {
            if (callback != null) {
                callback.onBufferUpdate(progress, total);
            }
        }
    }
}
