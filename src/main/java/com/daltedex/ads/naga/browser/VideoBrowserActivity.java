package com.daltedex.ads.naga.browser;

import com.daltedex.ads.naga.ui.BrowserBackClickListener;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.ui.AdInfoParcel;
import com.daltedex.ads.naga.ui.ActivityHolder;
import com.daltedex.ads.naga.ui.AdWebView2;
import com.daltedex.ads.naga.ui.BaseActivity;
import com.daltedex.ads.naga.ui.BarOffsetListener;
import com.daltedex.ads.naga.ui.BrowserBackClickListener;
import com.daltedex.ads.naga.ui.BrowserCallback;
import com.daltedex.ads.naga.ui.BrowserToggleClickListener;
import com.daltedex.ads.naga.ui.MainThread;
import com.daltedex.ads.naga.ui.NagaUtils;
import com.daltedex.ads.naga.ui.OverScrollWebView;
import com.daltedex.ads.naga.ui.PlayerCallback;
import com.daltedex.ads.naga.ui.ReloadClickListener2;
import com.daltedex.ads.naga.ui.ResponseParser2;
import com.daltedex.ads.naga.ui.ScrollVisibilityListener;
import com.daltedex.ads.naga.ui.VideoAdView2;
import com.daltedex.ads.naga.ui.VideoBrowserCloseListener;
import com.daltedex.ads.naga.ui.VideoBrowserLayoutUpdater;
import com.daltedex.ads.naga.ui.VideoEventAdapter;
import com.daltedex.ads.naga.ui.VideoPlayer;
import com.daltedex.ads.naga.ui.WebViewJsBridge;
import com.daltedex.ads.naga.ui.JsBridge2;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.google.android.material.appbar.AppBarLayout;

public class VideoBrowserActivity extends BaseActivity implements AdWebView2.WebListener {
    public VideoView videoView;
    public FrameLayout videoContainer;
    public AppBarLayout appBarLayout;
    public ProgressBar progressBar;
    public OverScrollWebView webView;
    public Button retryButton;
    public AdInfoParcel adInfo;
    public CustomScrollView scrollView;
    public TextView titleView;
    public CoordinatorLayout coordinatorLayout;

    public ImageView placeHolderImage;
    public ProgressBar placeHolderProgress;
    public ViewGroup.LayoutParams originalParams;
    public ViewGroup videoParent;
    public FrameLayout.LayoutParams originalVideoParams;
    public String url;
    public boolean controllerVisible;
    public static String htmlContent;
    public static VideoView pendingVideo;

    public Runnable hideControllerTask = new Runnable() {
        @Override
        public void run() {
            videoView.getController().setPlayButtonVisibility(false);
            videoView.getController().setPauseButtonVisibility(false);
            videoView.getController().setControllerVisibility(false);
            if (!((VideoPlayer) videoView.getPlayer()).isPlaying()
                    && videoView.getController().getRelayButton().getVisibility() != View.VISIBLE) {
                videoView.getController().setPlayButtonVisibility(true);
            }
        }
    };
    public PlayerCallback playerListener = new VideoEventAdapter() {

        @Override
        public void onProgress(int millis) {
            refreshLayout(VideoBrowserActivity.this);
        }

        @Override
        public void onVideoComplete() {
            videoView.setMaskVisibility(true);
            videoView.setPlaceHolderVisibility(true);
            videoView.getController().setProgressVisibility(false);
            videoView.getController().setPlayButtonVisibility(false);
            videoView.getController().setPauseButtonVisibility(false);
            videoView.getController().setReplayButtonVisibility(true);
            appBarLayout.setExpanded(false);
        }

        @Override
        public void onResume() {
            videoView.getController().setProgressVisibility(false);
            videoView.getController().setPlayButtonVisibility(false);
            videoView.getController().setPauseButtonVisibility(false);
            videoView.getController().setReplayButtonVisibility(false);
        }

        @Override
        public void onError() {
            controllerVisible = !controllerVisible;
            applyControllerVisibility(VideoBrowserActivity.this, controllerVisible);
        }
    };

    public static Intent newIntent(Context context, String url, AdInfoParcel adInfo,
                                   VideoView videoAdView, String rawResp) {
        NagaUtils.requireNotNull(adInfo);
        NagaUtils.requireNotNull(context);

        Intent intent = new Intent(context, VideoBrowserActivity.class);
        intent.putExtra(StringFog.decrypt(""), adInfo);
        intent.putExtra(StringFog.decrypt(""), url);
        htmlContent = rawResp;
        pendingVideo = videoAdView;
        return intent;
    }

    public boolean playerFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = pendingVideo;
        pendingVideo = null;
        // check parameter
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(StringFog.decrypt(""));
            adInfo = intent.getParcelableExtra(StringFog.decrypt(""));
        }

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        setContentView(R.layout.__naga__activity_video_browser);
        titleView = findViewById(R.id.titleTv);
        scrollView = findViewById(R.id.scroll_view);
        progressBar = findViewById(R.id.progress_bar);
        coordinatorLayout = findViewById(R.id.coordinator);
        ViewGroup container = findViewById(R.id.web_container);

        findViewById(R.id.closeBtn).setOnClickListener(new VideoBrowserCloseListener(this));
        findViewById(R.id.backBtn).setOnClickListener(new BrowserBackClickListener(this));
        try {
            webView = new OverScrollWebView(this, adInfo);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        webView.setOnOverScrollListener(new BrowserCallback(this));
        webView.post(new VideoBrowserLayoutUpdater(this));
        scrollView.setOnScrollChangeListener(new ScrollVisibilityListener(this));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebListener(this);
        webView.setOriginalUrl(url);
        webView.reportDisplay();

        retryButton = findViewById(R.id.retryBtn);
        retryButton.setOnClickListener(new ReloadClickListener2(this));

        WebViewJsBridge jBridge = new WebViewJsBridge(webView);
        ActivityHolder holder = new ActivityHolder(this, jBridge);
        ResponseParser2 resp = new ResponseParser2(webView, holder);

        JsBridge2 jsBridge = new JsBridge2(this, adInfo, resp);
        webView.addJavascriptInterface(jsBridge, StringFog.decrypt(""));
        if (!TextUtils.isEmpty(htmlContent)) {
            webView.loadDataWithBaseURL(url, htmlContent, StringFog.decrypt(""), StringFog.decrypt(""), null);
        } else {
            webView.loadUrl(url);
        }

        if (videoView == null || isFinishing()) {
            return;
        }

        playerFlag = ((VideoPlayer) videoView.getPlayer()).soundEnabled;

        // avoid registering the same listener twice
        VideoAdView2 adView = videoView;
        if (playerListener != null && adView.listeners.contains(playerListener)) {
            adView.listeners.remove(playerListener);
        }
        videoView.addListener(playerListener);
        videoContainer = findViewById(R.id.video_container);
        videoContainer.setOnClickListener(new BrowserToggleClickListener(this));

        appBarLayout = findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new BarOffsetListener(this));

        placeHolderProgress = new ProgressBar(this);
        placeHolderProgress.setVisibility(View.VISIBLE);
        placeHolderImage = new ImageView(this);
        placeHolderImage.setScaleType(ImageView.ScaleType.FIT_XY);

        updateVideoLayout();
    }

    public final void updateVideoLayout() {
        if (videoView == null || isFinishing() || videoContainer == null) {
            return;
        }
        videoContainer.setVisibility(View.VISIBLE);

        if (((VideoPlayer) videoView.getPlayer()).prepared) {   // ready to play
            if (placeHolderImage != null) {
                placeHolderImage.setVisibility(View.GONE);
            }
            if (placeHolderProgress != null) {
                placeHolderProgress.setVisibility(View.GONE);
            }

            // remove from ad view
            originalParams = videoView.getLayoutParams();
            videoParent = (ViewGroup) videoView.getParent();
            originalVideoParams = (FrameLayout.LayoutParams) ((VideoPlayer) videoView.getPlayer()).getView().getLayoutParams();
            if (videoParent != null) {
                videoParent.removeView(videoView);
            }

            int sourceWidth = originalVideoParams.width;
            int sourceHeight = originalVideoParams.height;
            String from = StringFog.decrypt("")
                    + sourceWidth + StringFog.decrypt("")
                    + sourceHeight;

            // resize video
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            if (sourceWidth < sourceHeight) {
                int targetWidth = NagaUtils.dpToPxRounded(300f, this);
                layoutParams.width = targetWidth * sourceWidth / sourceHeight;
                layoutParams.height = targetWidth;
            } else {
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = layoutParams.width * sourceHeight / sourceWidth;
            }
            String to = StringFog.decrypt("")
                    + layoutParams.width + StringFog.decrypt("") + layoutParams.height;

            layoutParams.gravity = Gravity.CENTER;
            // apply the new size to the video view and its layers
            videoView.prepareForBrowser();
            videoView.inBrowser = true;
            videoView.controllerView.getControllerView().setLayoutParams(layoutParams);
            ((VideoPlayer) videoView.playerControl).getView().setLayoutParams(layoutParams);
            videoView.maskView.setLayoutParams(layoutParams);
            videoView.placeHolderView.setLayoutParams(layoutParams);
            videoView.controllerView.setProgressVisibility(false);
            ((VideoPlayer) videoView.getPlayer()).getView().setClickable(true);
            videoView.controllerView.getPlayButton().setClickable(true);

            if (sourceWidth < sourceHeight) {
                FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams1.height = layoutParams.height;
                layoutParams1.gravity = Gravity.CENTER;
                videoView.getController().getControllerView().setLayoutParams(layoutParams1);
                videoContainer.addView(videoView, layoutParams1);
            } else {
                videoContainer.addView(videoView, layoutParams);
            }
        } else {
            // add place holder view
            Bitmap b = videoView.getPlaceHolderBitmap();
            if (b != null) {
                int sourceWidth = videoView.getPlaceHolderBitmap().getWidth();
                int sourceHeight = videoView.getPlaceHolderBitmap().getHeight();
                if (sourceWidth <= 0 || sourceHeight <= 0) {   // img data incorrect
                    return;
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                if (sourceWidth < sourceHeight) {
                    int targetWidth = NagaUtils.dpToPxRounded(300f, this);
                    layoutParams.width = targetWidth * sourceWidth / sourceHeight;
                    layoutParams.height = targetWidth;
                } else {
                    layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                    layoutParams.height = layoutParams.width * sourceHeight / sourceWidth;
                }
                placeHolderImage.setImageBitmap(b);
                layoutParams.gravity = Gravity.CENTER;
                videoContainer.addView(placeHolderImage, layoutParams);
                int progressBarSize = NagaUtils.dpToPxRounded(30f, this);
                FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(progressBarSize, progressBarSize);
                param.gravity = Gravity.CENTER;
                videoContainer.addView(placeHolderProgress, param);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            MainThread.removeCallbacks(hideControllerTask);
            ((VideoPlayer) videoView.getPlayer()).setSoundEnabled(playerFlag);
            if (videoContainer != null) {
                videoContainer.removeView(videoView);
            }
            if (videoParent != null && originalParams != null) {
                videoParent.addView(videoView, originalParams);
            }
            if (originalVideoParams != null) {
                videoView.applyLayoutParams(originalVideoParams);
            }
            VideoAdView2 adView = videoView;
            if (playerListener != null && adView.listeners.contains(playerListener)) {
                adView.listeners.remove(playerListener);
            }
        }
        if (webView != null) {
            webView.destroy();
        }
        htmlContent = null;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.resumeTimers();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            WebViewJsBridge jBridge = new WebViewJsBridge(webView);
            jBridge.dispatchToJs(null, StringFog.decrypt(""));
            webView.stopCountdown();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (webView != null) {
            webView.trackResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.trackPause();
            webView.startCountdown();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (webView != null) {
            webView.reportClick();
        }
    }

    @Override
    public void onTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void onLoading(boolean isRedirect) {
        if (isRedirect) {
            finish();
        }
    }

    @Override
    public void onPageStarted2(String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (retryButton != null) {
            retryButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageFinished2() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(int code, String description, String failingUrl) {
        if (retryButton != null) {
            retryButton.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public static void refreshLayout(VideoBrowserActivity activity) {
        activity.updateVideoLayout();
    }

    public static void applyControllerVisibility(VideoBrowserActivity activity, boolean visible) {
        MainThread.removeCallbacks(activity.hideControllerTask);
        activity.videoView.getController().setControllerVisibility(visible);

        if (visible) {
            if (((VideoPlayer) activity.videoView.getPlayer()).isPlaying()) {
                activity.videoView.getController().setPlayButtonVisibility(false);
                activity.videoView.getController().setPauseButtonVisibility(true);
            } else {
                activity.videoView.getController().setPlayButtonVisibility(true);
                activity.videoView.getController().setPauseButtonVisibility(false);
                // if the replay button is visible, don't cover it with the play button
                if (activity.videoView.getController().getRelayButton().getVisibility() == View.VISIBLE) {
                    activity.videoView.getController().setPlayButtonVisibility(false);
                }
            }
            MainThread.postDelayed(activity.hideControllerTask, 3000L);
        } else {
            activity.videoView.getController().setPlayButtonVisibility(false);
            activity.videoView.getController().setPauseButtonVisibility(false);
            // if video player is playing, do not show play button
            // no matter whatever 'relay' icon is visible
            if (!((VideoPlayer) activity.videoView.getPlayer()).isPlaying()
                    && activity.videoView.getController().getRelayButton().getVisibility() != View.VISIBLE) {
                activity.videoView.getController().setPlayButtonVisibility(true);
            }
        }
    }
}
