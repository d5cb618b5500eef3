package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.valdevan.games.free.merge.building.android.StringFog;

public class RewardVideoAdView extends RewardAdView implements BitmapLoadTask.OnBitmapLoadedListener {

    public Bitmap placeHolderBitmap;

    public ImageView placeHolderView;

    public BitmapLoadTask bitmapLoadTask;

    public RewardVideoAdView(Context context) {
        super(context);
    }

    @Override
    public void setData(AdData adData) throws AdException {
        super.setData(adData);
        if (this.adData.endCardInfo.deepLinkInfo == null || !UrlUtils.isNetworkUrl(this.adData.endCardInfo.deepLinkInfo.videoUrl)) {
            throw new AdException(AdError2.INVALID_VIDEO_URL);
        }
        try {
            session.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
            rootView = LayoutInflater.from(context).inflate(R.layout.__naga__reward_1, this);
            videoView = rootView.findViewById(R.id.video_view);
            VideoView view = videoView.addListener(new VideoEventAdapter() {
                @Override
                public void onProgress(int millis) {
                    adjustVideoGravity(RewardVideoAdView.this);
                    updateCountdown(0, millis);
                }

                @Override
                public void onBufferUpdate(int position, int duration) {
                    RewardVideoAdView.this.updateCountdown(position, duration);
                }

                @Override
                public void onSizeChanged(int width, int height) {
                    ((VideoPlayer) videoView.getPlayer()).pause();
                    setBarState(4, "", "");
                    if (getAdListener(RewardVideoAdView.this) instanceof VideoAdListener) {
                        ((VideoAdListener) adStateListener).onVideoError();
                    }
                }

                @Override
                public void onPause() { RewardVideoAdView.this.onPlayStateChanged(); }

                @Override
                public void onResume() {
                    videoView.getController().setProgressVisibility(true);
                    RewardVideoAdView.this.onPlayStateChanged();
                }

                @Override
                public void onVideoComplete() {
                    close(true);
                }
            });
            view.posterInfo = this.adData.endCardInfo.deepLinkInfo;
            view.tracker = session;
            view.pendingEvents = this.adData.endCardInfo.trackingEvents;
            view.resolveUrl();
            loadPlaceHolder();
            bindViews();
        } catch (Exception e) {
            throw new AdException(AdError2.RENDER_FAILED);
        }
    }

    public final void loadPlaceHolder() {
        try {
            if (bitmapLoadTask != null && bitmapLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
                bitmapLoadTask.cancel(true);
            }
            placeHolderView = rootView.findViewById(R.id.place_holder);
            bitmapLoadTask = new BitmapLoadTask(1, true, this);
            TaskExecutor.executeTask(bitmapLoadTask, new String[]{adData.endCardInfo.deepLinkInfo.videoUrl, adData.endCardInfo.deepLinkInfo.coverUrl});
        } catch (Exception ignored) {
        }
    }

    @Override
    public void release() {
        try {
            super.release();
            if (bitmapLoadTask != null && bitmapLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
                bitmapLoadTask.cancel(true);
            }
        } catch (Throwable ignored) {
        }
    }

    public boolean portrait = false;

    public static void adjustVideoGravity(RewardVideoAdView adView) {
        int width = ((VideoPlayer) adView.videoView.getPlayer()).mediaPlayer.getVideoWidth();
        int height = ((VideoPlayer) adView.videoView.getPlayer()).mediaPlayer.getVideoHeight();
        String msg = StringFog.decrypt("") + width
                + StringFog.decrypt("") + height;
        float videoRatio = height != 0 ? (float) width / height : 0.0F;
        float screenRatio = NagaUtils.getScreenWidth(adView.context) / (float) NagaUtils.getScreenHeight(adView.context);
        if (adView.adData.endCardInfo.retryCount == 1) {
            if (width < height) { // 竖视频
                adView.portrait = true;
                adView.showPlaceHolder();
            }
            if (videoRatio >= screenRatio) {
                adView.portrait = true;
                adView.showPlaceHolder();
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adView.videoView.getLayoutParams();
                lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                adView.videoView.setLayoutParams(lp);
            }
        } else {
            if (width < height) { // 竖视频
                if (videoRatio >= screenRatio) {
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adView.videoView.getLayoutParams();
                    lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                    adView.videoView.setLayoutParams(lp);
                }
            }
        }
    }

    public static ActionCallback getAdListener(RewardVideoAdView adView) {
        return adView.adStateListener;
    }

    public final void showPlaceHolder() {
        if (placeHolderView != null && placeHolderBitmap != null && placeHolderView.getVisibility() != VISIBLE) {
            placeHolderView.setVisibility(VISIBLE);
            placeHolderView.setImageBitmap(placeHolderBitmap);
        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            placeHolderBitmap = bitmap;
            if (adData.endCardInfo.retryCount == 1 && !portrait) return;
            showPlaceHolder();
        }
    }
}
