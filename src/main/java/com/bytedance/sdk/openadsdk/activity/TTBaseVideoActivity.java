package com.bytedance.sdk.openadsdk.activity;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.ITTAppDownloadListener;
import com.bytedance.sdk.openadsdk.report.WebViewMonitor;
import com.bytedance.sdk.openadsdk.component.reward.top.TopProxyLayout;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeDialog;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardDislikeToast;
import com.bytedance.sdk.openadsdk.core.aa;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.h_2;
import com.bytedance.sdk.openadsdk.core.o;
import com.bytedance.sdk.openadsdk.core.video.playback.b;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.c;
import com.bytedance.sdk.openadsdk.core.widget.PlayableLoadingView;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;
import com.bytedance.sdk.openadsdk.core.widget.webview.a_2;
import com.bytedance.sdk.openadsdk.core.x;
import com.bytedance.sdk.openadsdk.audio.d;
import com.bytedance.sdk.openadsdk.audio.e;
import com.bytedance.sdk.openadsdk.audio.f;
import com.bytedance.sdk.openadsdk.audio.g;
import com.bytedance.sdk.openadsdk.utils.HomeWatcherReceiver;
import com.bytedance.sdk.openadsdk.utils.ac;
import com.bytedance.sdk.openadsdk.utils.ai;
import com.bytedance.sdk.openadsdk.utils.aj;
import com.bytedance.sdk.openadsdk.utils.al;
import com.bytedance.sdk.openadsdk.utils.r;
import com.bytedance.sdk.openadsdk.utils.u;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class TTBaseVideoActivity extends Activity implements b, f, HomeWatcherReceiver.a, al.a {
    private static final int MSG_COUNTDOWN_UPDATE = 700;
    private static final int MSG_SHOW_CTA = 800;
    private static final int MSG_LAYOUT_READY = 500;
    private static final int MSG_REPLAY_READY = 600;

    protected static RemoteCallbackList<ITTAppDownloadListener> downloadListeners;
    protected com.bytedance.sdk.openadsdk.core.widget.a loadingDialog;
    protected IListenerManager listenerManager;
    protected String landingUrl;
    protected String extraData;
    String adTag;
    String adExtraTag;
    int adType;
    int userAgentMode;
    int closeDelay;
    Context appContext;
    k adModel;
    c videoController;
    String videoUrl;
    String callbackKey;
    int orientationMode = 5;
    TopProxyLayout topLayout;
    LinearLayout bottomLayout;
    protected SSWebView webView;
    SSWebView landingWebView;
    FrameLayout videoFrame;
    FrameLayout topFrame;
    FrameLayout bottomFrame;
    RelativeLayout replayContainer;
    com.bytedance.sdk.openadsdk.downloadnew.core.a appDownloadController;
    TTRoundRectImageView coverImage;
    TextView titleView;
    TextView descView;
    TTRatingBar ratingBar;
    ImageView replayImage;
    TTRoundRectImageView avatarImage;
    TextView appNameView;
    TTRatingBar secondRatingBar;
    TextView downloadCountView;
    TextView actionButton;
    TextView endCardButton;
    TextView skipView;
    x jsBridge;
    x webJsBridge;
    int savedState;
    int materialId;
    long videoPosition;
    HomeWatcherReceiver homeWatcher;
    RelativeLayout endCardContainer;
    PlayableLoadingView playableLoadingView;
    ProgressBar loadingProgressBar;
    WebViewMonitor webViewMonitor;
    protected g screenStateManager;
    boolean debugEnabled;
    boolean countDownEnabled = true;
    boolean hasShownAd = false;
    final al handler = new al(Looper.getMainLooper(), this);
    final Map<String, com.bytedance.sdk.openadsdk.downloadnew.core.a> downloaders = Collections.synchronizedMap(new HashMap<>());
    boolean soundMuted = false;
    int skipTime = 3;
    final AtomicBoolean finishHandled = new AtomicBoolean(false);
    final AtomicBoolean pendingResume = new AtomicBoolean(false);
    final AtomicBoolean interactionFlag = new AtomicBoolean(false);
    final AtomicBoolean videoCompleted = new AtomicBoolean(false);
    final AtomicBoolean dislikeShown = new AtomicBoolean(false);
    final AtomicBoolean dislikeOptionChosen = new AtomicBoolean(false);
    protected final AtomicBoolean paused = new AtomicBoolean(false);
    protected final String deviceModel = Build.MODEL;
    protected boolean playableMode = false;
    protected boolean alternateTitle = false;
    private boolean playableClicked;
    protected int endCardMarginTop = 0;
    AtomicBoolean pageLoaded = new AtomicBoolean(true);
    boolean rewardEarned = false;
    int errorCode = 0;
    String errorMessage = "";
    int logType = 7;
    long pageStartTime = 0L;
    int countdownRemaining = 0;
    long countdownSeconds = 0L;
    long initialCountdownSeconds = 0L;
    AtomicBoolean pageStartedFlag = new AtomicBoolean(false);
    String eventTag = StringFog.decrypt(this instanceof TTRewardVideoActivity ? ""
            : "");
    boolean playTracking = false;
    protected boolean loadUrlOnStart = true;
    private boolean resumed = false;
    private boolean pageLoadOk = true;
    private AtomicBoolean endCardShown = new AtomicBoolean(false);
    View lastClickedView = null;
    RewardDislikeDialog dislikeDialog;
    RewardDislikeToast dislikeToast;
    private com.bytedance.sdk.openadsdk.core.a.e clickHandler;
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TTBaseVideoActivity.this.handleViewClick(v);
        }
    };
    private boolean resumePending = false;
    protected com.bytedance.sdk.openadsdk.e.a viewSizeProvider = new com.bytedance.sdk.openadsdk.e.a() {
        @Override
        public int a() {
            int height = TTBaseVideoActivity.this.webView != null ? TTBaseVideoActivity.this.webView.getMeasuredHeight() : -1;
            u.c(StringFog.decrypt(""),
                    StringFog.decrypt("") + height);
            return height <= 0 ? aj.d(TTBaseVideoActivity.this.appContext) : height;
        }

        @Override
        public int b() {
            int width = TTBaseVideoActivity.this.webView != null ? TTBaseVideoActivity.this.webView.getMeasuredWidth() : -1;
            u.c(StringFog.decrypt(""),
                    StringFog.decrypt("") + width);
            return width <= 0 ? aj.c(TTBaseVideoActivity.this.appContext) : width;
        }
    };
    protected e endCardCallback = new e() {
        @Override
        public void a() {
            TTBaseVideoActivity.this.checkRewardProgress();
        }
    };
    protected d playbackCallback = new d() {
        @Override
        public void a() {
            if (TTBaseVideoActivity.this.isFinishing()) {
                return;
            }
            if (TTBaseVideoActivity.this.adModel != null && !TTBaseVideoActivity.this.adModel.p()) {
                return;
            }
            if (TTBaseVideoActivity.this.adModel != null && TTBaseVideoActivity.this.adModel.q()) {
                TTBaseVideoActivity.this.handler.removeMessages(MSG_SHOW_CTA);
                TTBaseVideoActivity.this.handler.sendMessage(TTBaseVideoActivity.this.obtainMessage(1));
            }
        }
    };
    protected int audioFocus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.playableClicked = savedInstanceState.getBoolean(StringFog.decrypt(""));
        }
        super.onCreate(savedInstanceState);
        if (h_2.c().l()) {
            getWindow().addFlags(2621440);
        }

        try {
            requestWindowFeature(1);
            getWindow().addFlags(1024 | 0x1000000);
        } catch (Throwable ignored) {
        }

        try {
            o.a(this);
        } catch (Throwable ignored) {
        }

        if (savedInstanceState != null) {
            if (savedInstanceState.getLong(StringFog.decrypt("")) > 0L) {
                this.videoPosition = savedInstanceState.getLong(StringFog.decrypt(""), 0L);
            }
        }
        this.appContext = this;

        this.screenStateManager = new g(getApplicationContext());
        this.screenStateManager.a(this);
        this.audioFocus = this.screenStateManager.g();
        u.b(StringFog.decrypt(""),
                StringFog.decrypt("") + this.audioFocus);
    }

    protected void muteIfNeeded() {
        if ((k.b(this.adModel) || k.c(this.adModel)) && this.audioFocus == 0) {
            this.soundMuted = true;
            setSoundMute(true);
        }
    }

    void resumeMuteState() {
        if (k.c(this.adModel) && this.soundMuted) {
            setSoundMute(true);
            this.screenStateManager.a(true);
        }
    }

    void updateTitleWidth() {
        if (this.orientationMode == 15) {
            if (this.titleView != null) {
                this.titleView.setMaxWidth((int) aj.a(this, 153.0f));
            }
        } else {
            if (this.titleView != null) {
                this.titleView.setMaxWidth((int) aj.a(this, 404.0f));
            }
            adjustEndCardMargins(false);
            updateRightMargin();
        }

        if (this instanceof com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity) {
            aj.a(this.endCardContainer, 0);
        }

    }

    void updateRightMargin() {
        if (this.replayContainer != null && this.adModel != null && this.adModel.y() != null) {
            try {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.replayContainer.getLayoutParams();
                params.rightMargin = aj.c(this, 45.0f);
                this.replayContainer.setLayoutParams(params);
            } catch (Exception ignored) {
            }
        }
    }

    void loadSkipConfig() {
        skipTime = adModel.m();
        if (skipTime == -200) {
            skipTime = o.h().k("" + materialId);
        }

        if (skipTime == -1 && countDownEnabled) {
            aj.a(endCardContainer, 0);
        }
    }

    protected void bindViews() {
        this.playableLoadingView = findViewById(ac.e(this,
                StringFog.decrypt("")));
        this.topLayout = findViewById(ac.e(this, StringFog.decrypt("")));
        if (this.topLayout != null) {
            this.topLayout.a(this instanceof com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity, this.adModel);
        }

        this.landingWebView = findViewById(ac.e(this,
                StringFog.decrypt("")));
        this.webView = findViewById(ac.e(this,
                StringFog.decrypt("")));
        this.replayContainer = findViewById(ac.e(this,
                StringFog.decrypt("")));
        this.replayImage = findViewById(ac.e(this,
                StringFog.decrypt("")));
        this.skipView = findViewById(ac.e(this, StringFog.decrypt("")));
        this.videoFrame = findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.topFrame = findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.bottomFrame = findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.bottomLayout = findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.actionButton = findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.endCardContainer = findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.coverImage = findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.titleView = findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.descView = findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.ratingBar = findViewById(ac
                .e(this, StringFog.decrypt("")));

        if (ratingBar != null) {
            ratingBar.setStarEmptyNum(1);
            ratingBar.setStarFillNum(4);
            ratingBar.setStarImageWidth(aj.c(this, 15.0f));
            ratingBar.setStarImageHeight(aj.c(this, 14.0f));
            ratingBar.setStarImagePadding(aj.c(this, 4.0f));
            ratingBar.a();
        }

        if (adModel != null && adModel.r()) {
            webView.setBackgroundColor(Color.BLACK);
            landingWebView.setBackgroundColor(Color.BLACK);
            if ((adModel.c() == 1)) {
                aj.a(videoFrame, 8);
                aj.a(topFrame, 8);
                aj.a(bottomFrame, 8);
                aj.a(endCardContainer, 8);
                aj.a(titleView, 8);
                aj.a(coverImage, 8);
                aj.a(descView, 8);
                aj.a(ratingBar, 8);
                aj.a(replayImage, 8);
                aj.a(replayContainer, 8);
                aj.a(webView, 4);
                aj.a(landingWebView, 0);
                aj.a(actionButton, 8);
                aj.a(skipView, 8);
            }
            if (topLayout != null) {
                topLayout.setShowSound(true);
            }
        }

        if (webView != null) {
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    int width = webView.getMeasuredWidth();
                    int height = webView.getMeasuredHeight();
                    if (webView.getVisibility() == View.VISIBLE) {
                        sendSize(width, height);
                    }
                }
            });
        }

        bindEndCardViews();
        if (!countDownEnabled) {
            aj.a(endCardContainer, View.INVISIBLE);
        }

        try {
            if (playableMode && this.adModel != null && this.adModel.R() == 5) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.actionButton.getLayoutParams();
                params.height = (int) aj.a(this, 55.0f);
                params.topMargin = (int) aj.a(this, 20.0f);
                this.actionButton.setLayoutParams(params);
                params = (RelativeLayout.LayoutParams) this.endCardContainer.getLayoutParams();
                params.bottomMargin = (int) aj.a(this, 12.0f);
                this.endCardContainer.setLayoutParams(params);
            }
        } catch (Throwable ignored) {
        }

        if (this.adModel != null && this.playableMode && this.videoFrame != null) {
            int screenWidth = aj.c((Context) this);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.videoFrame.getLayoutParams();
            params.width = screenWidth;
            params.height = screenWidth * 9 / 16;
            this.videoFrame.setLayoutParams(params);
            this.endCardMarginTop = (aj.d(this) - params.height) / 2;
            u.e(StringFog.decrypt(""),
                    StringFog.decrypt("") + this.endCardMarginTop);
        }
    }

    private void reportEvent(String tag, String label) {
        com.bytedance.sdk.openadsdk.c.d.c((Context) this, this.adModel, tag, label, (JSONObject) null);
    }

    private String buildWebUrl() {
        String modelWebUrl = o.h().q();
        u.c(StringFog.decrypt(""),
                StringFog.decrypt("") + modelWebUrl);

        if (!TextUtils.isEmpty(modelWebUrl) && this.adModel != null && this.adModel.O() != null) {

            StringFog.decrypt("");
            String templateId = this.orientationMode == 15 ? StringFog.decrypt("")
                    : StringFog.decrypt("");

            String appName = this.adModel.O().c();
            int starRate = this.adModel.O().e();
            int voteCount = this.adModel.O().f();
            String packageJson = this.adModel.D().a();
            Boolean hasPackage = true;
            String category = this.adModel.N();
            String developer = this.adModel.O().d();
            String version = this.adModel.O().b();
            String appName2 = this.adModel.O().c();
            String logoUrl = this.adModel.K();

            StringBuffer query = new StringBuffer();
            query.append(StringFog.decrypt("")).append(URLEncoder.encode(appName))
                    .append(StringFog.decrypt("")).append(starRate)
                    .append(StringFog.decrypt("")).append(voteCount)
                    .append(StringFog.decrypt("")).append(URLEncoder.encode(packageJson))
                    .append(StringFog.decrypt("")).append(hasPackage)
                    .append(StringFog.decrypt("")).append(URLEncoder.encode(category))
                    .append(StringFog.decrypt("")).append(URLEncoder.encode(developer))
                    .append(StringFog.decrypt("")).append(URLEncoder.encode(version))
                    .append(StringFog.decrypt("")).append(URLEncoder.encode(appName2))
                    .append(StringFog.decrypt("")).append(templateId)
                    .append(StringFog.decrypt("")).append(URLEncoder.encode(logoUrl));
            modelWebUrl += StringFog.decrypt("") + query.toString();

            u.c(StringFog.decrypt(""),
                    StringFog.decrypt("") + modelWebUrl);
        }
        return modelWebUrl;
    }

    private void showWebView() {
        if (endCardShown.getAndSet(true)) {
            return;
        }

        if (this.webView != null && this.landingWebView != null) {
            aj.a(this.webView, 0);
            aj.a(this.landingWebView, 8);
        }
    }

    private void configureWebView(SSWebView web) {
        if (web == null) {
            return;
        }
        a_2.a(this.appContext).a(false).b(false).a(web);
        WebSettings ws = web.getSettings();
        ws.setUserAgentString(r.a(web, this.userAgentMode));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

    }

    protected boolean loadLandingPage() {
        if (landingWebView == null) {
            return false;
        }

        String llUrl = buildWebUrl();
        if (TextUtils.isEmpty(llUrl)) {
            return false;
        }

        landingWebView.setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.webview.c(appContext, webJsBridge, adModel.N(), null) {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (pageLoadOk) {
                    reportEvent(eventTag, StringFog.decrypt(""));
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                pageLoadOk = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                pageLoadOk = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                pageLoadOk = false;
            }
        });
        landingWebView.loadUrl(llUrl);

        landingWebView.getSettings().setDisplayZoomControls(false);
        landingWebView.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.webview.b(webJsBridge, webViewMonitor));
        landingWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (downloaders.containsKey(url)) {
                    com.bytedance.sdk.openadsdk.downloadnew.core.a downloadCtrl = downloaders.get(url);
                    if (downloadCtrl != null) {
                        downloadCtrl.f();
                    }
                } else {
                    if (adModel != null && adModel.D() != null) {
                        adModel.D().a();
                    }

                    com.bytedance.sdk.openadsdk.downloadnew.core.a downloadCtrl = com.bytedance.sdk.openadsdk.downloadnew.a_2.a(
                            TTBaseVideoActivity.this, url, adModel, eventTag);
                    downloaders.put(url, downloadCtrl);
                    downloadCtrl.f();
                }
                R();
            }
        });
        return true;
    }

    protected void setupWebView(String orientation) {
        if (webView == null) {
            return;
        }

        webViewMonitor = new WebViewMonitor(this, (com.bytedance.sdk.openadsdk.core.model.AdInfo) adModel, webView).setEnabled(true);
        webViewMonitor.setTag(orientation);
        webView.setWebViewClient(new com.bytedance.sdk.openadsdk.core.widget.webview.c(appContext, jsBridge, adTag, webViewMonitor) {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                if (adModel.r()) {
                    String htmlMsg = adModel.A().i();
                    String offlineUrl = adModel.A().j();
                    return com.bytedance.sdk.openadsdk.core.offline.OfflineResourceCache.getInstance().loadResource(offlineUrl, htmlMsg, url);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                try {
                    String urlStr = request.getUrl().toString();
                    return shouldInterceptRequest(view, urlStr);
                } catch (Throwable t) {
                    u.c(StringFog.decrypt(""),
                            StringFog.decrypt(""), t);
                    return super.shouldInterceptRequest(view, request);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                pageLoaded.set(false);
                TTBaseVideoActivity.this.errorCode = errorCode;
                TTBaseVideoActivity.this.errorMessage = description;
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                pageLoaded.set(false);
                if (error != null && error.getDescription() != null) {
                    TTBaseVideoActivity.this.errorCode = error.getErrorCode();
                    TTBaseVideoActivity.this.errorMessage = error.getDescription().toString();
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
                if (request != null && request.getUrl() != null && landingUrl.equals(request.getUrl().toString())) {
                    pageLoaded.set(false);
                    if (error != null) {
                        TTBaseVideoActivity.this.errorCode = error.getStatusCode();
                        TTBaseVideoActivity.this.errorMessage = StringFog.decrypt("");
                    }
                }

                super.onReceivedHttpError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                try {
                    if (adModel.s()) {
                        if (!TTBaseVideoActivity.this.isFinishing()) {
                            if (adModel.p() && !adModel.q()) {
                                handler.sendMessageDelayed(obtainMessage(0), 1000L);
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (pageLoaded.get()) {
                        if (adModel.c() == 1 && adModel.r()) {
                            showWebView();
                            sendVisibility(true);
                            if (b != null) {
                                b.b(true);
                            }
                            reportEvent(eventTag, StringFog.decrypt(""));
                        }
                    }
                } catch (Throwable ignored) {
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if ((adModel == null || !adModel.r()) || (adModel.c() != 1)) {
                    return;
                }

                boolean isRewarded = (TTBaseVideoActivity.this instanceof TTRewardVideoActivity);
                int totalTime = o.h().o(String.valueOf(materialId));
                int countdown = o.h().a(String.valueOf(materialId), isRewarded);
                initialCountdownSeconds = countdownSeconds = countdown;
                handler.sendEmptyMessageDelayed(MSG_REPLAY_READY, countdown * 1000);

                Message msg = Message.obtain();
                msg.what = MSG_COUNTDOWN_UPDATE;
                msg.arg1 = totalTime;
                handler.sendMessage(msg);
                pageStartTime = System.currentTimeMillis();

                Map<String, Object> stats = null;
                if (!TextUtils.isEmpty(extraData)) {
                    stats = new HashMap<>();
                    stats.put(StringFog.decrypt(""), extraData);
                }

                if (isRewarded) {
                    com.bytedance.sdk.openadsdk.c.d.a(c, adModel, StringFog.decrypt(""), stats);
                } else {
                    com.bytedance.sdk.openadsdk.c.d.a(c, adModel, StringFog.decrypt(""), stats);
                }
                TTBaseVideoActivity.this.P();
                pageStartedFlag.set(true);
            }

        });

        configureWebView(webView);

        if (adModel.c() == 1 && adModel.r()) {
            configureWebView(landingWebView);
            loadLandingPage();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SSWebView.setWebContentsDebuggingEnabled(debugEnabled);
            if (debugEnabled) {
                WebSettings ws = webView.getSettings();
                ws.setDomStorageEnabled(true);
            }
        }

        loadInitialUrl();

        if (StringFog.decrypt("").equals(orientation)
                || StringFog.decrypt("").equals(orientation)) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setBackgroundColor(Color.WHITE);
        }
        // 添加页面加载进度更新
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebChromeClient(new com.bytedance.sdk.openadsdk.core.widget.webview.b(jsBridge, webViewMonitor) {
            @Override
            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);
                try {
                    if (adModel.s()) {
                        if (adModel.p() && !TTBaseVideoActivity.this.isFinishing()) {
                            if (playableLoadingView != null) {
                                playableLoadingView.setProgress(i);//设置进度值
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                if (downloaders.containsKey(url)) {
                    com.bytedance.sdk.openadsdk.downloadnew.core.a downloadCtrl = downloaders.get(url);
                    if (downloadCtrl != null) {
                        downloadCtrl.f();
                    }
                } else {
                    if (adModel != null && adModel.D() != null) {
                        adModel.D().a();
                    }

                    com.bytedance.sdk.openadsdk.downloadnew.core.a downloadCtrl = com.bytedance.sdk.openadsdk.downloadnew.a_2.a(
                            TTBaseVideoActivity.this, url, adModel, eventTag);
                    downloaders.put(url, downloadCtrl);
                    downloadCtrl.f();
                }
                R();
            }
        });
    }

    protected void loadInitialUrl() {
        if (loadUrlOnStart) {
            webView.loadUrl(landingUrl);
        }

    }

    protected void handleVideoEvent(String reportTag) {
        if (adModel.c() == 1 && adModel.r()) {
            return;
        } else {
            boolean hasVideo = a(videoPosition, false);
            pendingResume.set(true);
            if (hasVideo) {
                return;
            } else {
                showEndCard();
                Map<String, Object> extraInfo = new HashMap<>();
                extraInfo.put(StringFog.decrypt(""), Integer.valueOf(1));
                reportEndEvent(reportTag, extraInfo);
            }

        }


    }

    protected void updateTitle() {
        if (actionButton != null) {
            String ctaText = this.alternateTitle ? getLocalizedTitle() : getDefaultTitle();
            actionButton.setText(ctaText);
        }
    }

    protected void updateDescription() {
        if (this.descView != null) {

            int iCommentNum = 6870;
            if (adModel.O() != null) {
                iCommentNum = adModel.O().f();
            }
            String commentNumStr = null;
            if (iCommentNum > 10000) {
                commentNumStr = iCommentNum / 10000 + StringFog.decrypt("");
            } else {
                commentNumStr = iCommentNum + "";
            }
            String descText = String.format(ac.a(this, StringFog.decrypt("")), commentNumStr);
            this.descView.setText(descText);
        }
    }

    protected void updateCardInfo() {
        if (this.coverImage != null) {
            if (adModel.D() != null && !TextUtils.isEmpty(adModel.D().a())) {
                com.bytedance.sdk.openadsdk.g.e.a(appContext).a(adModel.D().a(), this.coverImage);
            } else {
                this.coverImage.setImageResource(ac.d(this,
                        StringFog.decrypt("")));
            }
        }

        if (this.titleView != null) {
            if (this.orientationMode == 15 && adModel.O() != null && !TextUtils.isEmpty(adModel.O().c())) {
                this.titleView.setText(adModel.O().c());
            } else {
                this.titleView.setText(adModel.K());
            }
        }
    }

    protected void resolveLandingUrl() {
        landingUrl = adModel.A() != null ? adModel.A().i() : null;

        if (!TextUtils.isEmpty(landingUrl) && this.orientationMode == 15) {
            if (landingUrl.contains(StringFog.decrypt(""))) {
                landingUrl += StringFog.decrypt("");
            } else {
                landingUrl += StringFog.decrypt("");
            }
        }
    }

    protected void updateLoadingState() {
        if (playableLoadingView == null) {
            return;
        }

        if (adModel != null && adModel.p() && adModel.s()) {
            playableLoadingView.b();
            if (adModel != null && adModel.s() && adModel.q()) {
                handler.sendMessageDelayed(obtainMessage(2), 10000L);
            }
        } else {

            playableLoadingView.a();
        }
    }

    private Message obtainMessage(int arg1) {
        Message message = Message.obtain();
        message.what = MSG_SHOW_CTA;
        message.arg1 = arg1;
        return message;
    }

    protected void setSoundMute(boolean mute) {
        if (topLayout != null) {
            topLayout.setSoundMute(mute);
        }
    }

    protected void updateSkipVisibility() {
        if (adModel.r() && adModel.c() == 1) {
            if (this.skipView != null) {
                aj.a(this.skipView, 8);
            }
        } else {
            if (this.skipView != null) {
                aj.a(this.skipView, 0);
            }
        }
    }

    protected void hideSkip() {
        if (this.skipView != null) {
            aj.a(this.skipView, 8);
        }
    }

    private void bindEndCardViews() {
        this.bottomLayout = (LinearLayout) findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.avatarImage = (TTRoundRectImageView) findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.appNameView = (TextView) findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.secondRatingBar = (TTRatingBar) findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.downloadCountView = (TextView) findViewById(ac
                .e(this, StringFog.decrypt("")));
        this.endCardButton = (TextView) findViewById(ac
                .e(this, StringFog.decrypt("")));

        if (secondRatingBar != null) {
            secondRatingBar.setStarEmptyNum(1);
            secondRatingBar.setStarFillNum(4);
            secondRatingBar.setStarImageWidth(aj.c(this, 16.0f));
            secondRatingBar.setStarImageHeight(aj.c(this, 16.0f));
            secondRatingBar.setStarImagePadding(aj.c(this, 4.0f));
            secondRatingBar.a();
        }
    }

    private void adjustEndCardMargins(boolean hasLanding) {
        if (!hasLanding) {
            if (avatarImage != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) avatarImage.getLayoutParams();
                params.setMargins(0, (int) aj.a(this, 50.0f), 0, 0);
                avatarImage.setLayoutParams(params);
            }
            if (endCardButton != null) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) endCardButton.getLayoutParams();
                params.setMargins(0, (int) aj.a(this, 35.0f), 0, 0);
                params.width = (int) aj.a(this, 342.0f);
                endCardButton.setLayoutParams(params);
            }

        }
    }

    protected void updateEndCardInfo() {
        if (avatarImage != null) {
            if (adModel.D() != null && !TextUtils.isEmpty(adModel.D().a())) {
                com.bytedance.sdk.openadsdk.g.e.a(appContext).a(adModel.D().a(), this.avatarImage);
            } else {
                this.avatarImage.setImageResource(ac.d(this,
                        StringFog.decrypt("")));
            }
        }

        if (appNameView != null) {
            if (adModel.O() != null && !TextUtils.isEmpty(adModel.O().c())) {
                appNameView.setText(adModel.O().c());
            } else {
                appNameView.setText(adModel.K());
            }
        }

        if (downloadCountView != null) {
            int commentCount = 6870;
            if (adModel.O() != null) {
                commentCount = adModel.O().f();
            }
            String countText = null;
            if (commentCount > 10000) {
                countText = commentCount / 10000 + StringFog.decrypt("");
            } else {
                countText = commentCount + "";
            }
            String desc = String.format(ac.a(this, StringFog.decrypt("")), countText);
            downloadCountView.setText(desc);
        }

        if (endCardButton != null) {
            String ctaText = getDefaultTitle();
            endCardButton.setText(ctaText);
        }
    }

    private void reportAdEvent() {
        if (this.adModel == null) {
            return;
        }
        int eventType = ai.d(this.adModel.Q());
        String pkg = ai.h(this.adModel.Q());
        com.bytedance.sdk.openadsdk.f.a.d event = com.bytedance.sdk.openadsdk.f.a.d.b()
                .a(logType)
                .c(String.valueOf(eventType))
                .f(pkg);
        event.b(errorCode).g(errorMessage);
        event.h(this.adModel.Q()).d(this.adModel.N());
        com.bytedance.sdk.openadsdk.f.a_2.a().l(event);
    }

    protected void playTitleAnimation() {
        if (this.endCardContainer == null) return;
        Keyframe kf0 = Keyframe.ofFloat(0f, 0f);
        Keyframe kf1 = Keyframe.ofFloat(0.65f, 1f);
        Keyframe kf2 = Keyframe.ofFloat(0.765f, 0.9f);
        Keyframe kf3 = Keyframe.ofFloat(0.88f, 1f);
        Keyframe kf4 = Keyframe.ofFloat(0.95f, 0.95f);
        Keyframe kf5 = Keyframe.ofFloat(1f, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(StringFog.decrypt(""), kf0, kf1, kf2, kf3, kf4, kf5);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(StringFog.decrypt(""), kf0, kf1, kf2, kf3, kf4, kf5);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.endCardContainer, scaleX, scaleY);
        animator.setDuration(1000);
        animator.start();
    }

    void setupCallbacks() {
        Map<String, Object> extraParams = new HashMap<>();
        if (!TextUtils.isEmpty(this.extraData)) {
            extraParams.put(StringFog.decrypt(""), this.extraData);
        }

        jsBridge = new x(appContext);
        jsBridge
                .a(webView)
                .a(adModel)
                .a(adTag)
                .b(adExtraTag)
                .a(adType)
                .a(debugEnabled)
                .a(viewSizeProvider)
                .a(endCardCallback)
                .a(playbackCallback)
                .c(ai.g(adModel))
                .a(extraParams);

        webJsBridge = new x(this);
        webJsBridge.a(landingWebView)
                .a(adModel)
                .a(adTag)
                .b(adExtraTag)
                .a(adType)
                .c(ai.g(adModel));

        jsBridge.a(new com.bytedance.sdk.openadsdk.e.b() {
            @Override
            public void a(boolean success, int status, String extraInfo) {
                u.b(StringFog.decrypt(""),
                        StringFog.decrypt("") + status + StringFog.decrypt("") + extraInfo
                                + StringFog.decrypt("") + success);

                if (success) {
                    rewardEarned = true;
                }
            }
        });

    }

    void showEndCard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        resumeMuteState();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (dislikeToast != null) {
            dislikeToast.a();
        }

        if (topLayout != null) {
            topLayout.setShowSkip(false);
            topLayout.setShowCountDown(false);
            topLayout.setShowDislike(false);
            if (this instanceof com.bytedance.sdk.openadsdk.activity.TTFullScreenExpressVideoActivity
                    || this instanceof com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity) {
                if (k.a(adModel)) {
                    topLayout.setShowSound(true);
                }
            }
        }

        if (finishHandled.getAndSet(true)) {
            return;
        }

        if (!k.a(this.adModel, pageLoaded.get(), rewardEarned)) {
            if (adModel != null && !adModel.r()) {
                u.b(StringFog.decrypt(""),
                        StringFog.decrypt("")
                                + rewardEarned
                                + StringFog.decrypt(""));
                aj.a(webView, 8);
                aj.a(bottomLayout, 0);
                aj.a(replayImage, 0);
                aj.a(replayContainer, 0);
                hideSound();
                reportAdEvent();
                return;
            }
        }

        aj.a(webView, 0.0f);
        aj.a(replayImage, 0.0f);
        aj.a(replayContainer, 0.0f);
        aj.a(webView, 0);
        if (adModel != null && adModel.r()) {
            boolean isRewarded = (this instanceof TTRewardVideoActivity);
            int delay = o.h().p(String.valueOf(materialId));
            if (adModel.c() == 1) {
                delay = o.h().a(String.valueOf(materialId), isRewarded) * 1000;
            }
            if (delay == -1) {
                aj.a(replayImage, 0);
                aj.a(replayContainer, 0);
            } else if (delay >= 0) {
                handler.sendEmptyMessageDelayed(MSG_REPLAY_READY, delay);
            }
        } else if (adModel != null && !adModel.r()) {
            int delay = o.h().l(String.valueOf(materialId));
            if (delay == -1) {
                aj.a(replayImage, 0);
                aj.a(replayContainer, 0);
            } else if (delay >= 0) {
                handler.sendEmptyMessageDelayed(MSG_REPLAY_READY, delay);
            }
        }
        handler.sendEmptyMessageDelayed(MSG_LAYOUT_READY, 20);
        sendPlayState(soundMuted, true);
        sendVisibility(true);
        hideSkip();
        if (this.jsBridge != null) {
            this.jsBridge.b(true);
        }
    }

    boolean isVideoPlaying() {
        return this.videoController != null && this.videoController.t() != null && this.videoController.t().g();
    }

    protected boolean canResumeVideo() {
        return this.videoController != null && this.videoController.t() != null && this.videoController.t().i();
    }

    protected boolean isVideoLoaded() {
        return videoController != null && videoController.w();
    }

    private void reportPlayEvent(String tag, JSONObject extra) {
        if (this instanceof com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity) {
            com.bytedance.sdk.openadsdk.c.d.a(appContext, adModel,
                    StringFog.decrypt(""), tag, (JSONObject) null);
        }
        if (this instanceof com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity) {
            com.bytedance.sdk.openadsdk.c.d.a(appContext, adModel,
                    StringFog.decrypt(""), tag, extra);
        }
    }

    void initInteraction() {
        if (adModel == null) {
            return;
        }

        final String tag = (this instanceof TTRewardVideoActivity)
                ? StringFog.decrypt("")
                : StringFog.decrypt("");

        clickHandler = new com.bytedance.sdk.openadsdk.core.a.e(this, adModel, tag, adType) {
            @Override
            public void a_(View v, int x, int y, int w, int h) {
                TTBaseVideoActivity.this.a(v, x, y, w, h);

                playableClicked = (v.getId() ==
                        ac.e(TTBaseVideoActivity.this,
                                StringFog.decrypt("")));
                lastClickedView = v;
                if (v.getId() == ac.e(TTBaseVideoActivity.this,
                        StringFog.decrypt("")) && adModel.s()) {
                    Map<String, Object> extras = new HashMap<>();
                    if (adModel.A() != null) {
                        extras.put(StringFog.decrypt(""), adModel.A().i());
                    }
                    com.bytedance.sdk.openadsdk.c.d.k(TTBaseVideoActivity.this, adModel, tag,
                            StringFog.decrypt(""), extras);
                }
                if (appDownloadController == null) {
                    handleViewClick(v);
                } else {
                    if (v.getId() == ac.e(TTBaseVideoActivity.this,
                            StringFog.decrypt(""))) {
                        reportPlayEvent(StringFog.decrypt(""), null);
                    } else if (v.getId() == ac.e(TTBaseVideoActivity.this,
                            StringFog.decrypt(""))) {
                        reportPlayEvent(StringFog.decrypt(""), null);
                    } else if (v.getId() == ac.e(TTBaseVideoActivity.this,
                            StringFog.decrypt(""))) {
                        reportPlayEvent(StringFog.decrypt(""), null);
                    } else if (v.getId() == ac.e(TTBaseVideoActivity.this,
                            StringFog.decrypt(""))) {
                        reportPlayEvent(StringFog.decrypt(""), null);
                    }
                }
            }
        };
        clickHandler.a(endCardContainer);
        if (!TextUtils.isEmpty(extraData)) {
            Map<String, Object> handlerMap = new HashMap<>();
            handlerMap.put(StringFog.decrypt(""), extraData);
            clickHandler.a(handlerMap);
        }

        if (appDownloadController != null) {
            clickHandler.a(appDownloadController);
            appDownloadController.a(1, new com.bytedance.sdk.openadsdk.downloadnew.core.a.a_2() {
                @Override
                public boolean a(int type, k model, String event, String label, Object extra) {
                    if (type != 1) {
                        return true;
                    }
                    if (model == null || TextUtils.isEmpty(event) || TextUtils.isEmpty(label)) {
                        return true;
                    }
                    if (event.equals(StringFog.decrypt(""))
                            && label.equals(StringFog.decrypt(""))) {
                        handleViewClick(lastClickedView);
                        lastClickedView = null;
                        return true;
                    } else if (event.equals(StringFog.decrypt(""))
                            && label.equals(StringFog.decrypt(""))) {
                        handleViewClick(lastClickedView);
                        lastClickedView = null;
                        return true;
                    } else if (!event.equals(StringFog.decrypt(""))
                            && !event.equals(StringFog.decrypt(""))) {
                        if (event.equals(StringFog.decrypt(""))
                                && StringFog.decrypt("").equals(label)
                                && adModel.r() && adModel.c() == 1) {
                            com.bytedance.sdk.openadsdk.c.d.i(appContext, adModel, event,
                                    StringFog.decrypt(""), null);
                            return true;
                        }

                        return true;
                    } else {
                        // the hash codes belong to the decrypted label texts
                        byte action;
                        switch (label.hashCode()) {
                            case -1297985154:
                                if (label.equals(StringFog.decrypt(""))) {
                                    action = 1;
                                    break;
                                }

                                action = -1;
                                break;
                            case -777040223:
                                if (label.equals(StringFog.decrypt(""))) {
                                    action = 2;
                                    break;
                                }

                                action = -1;
                                break;
                            case 1682049151:
                                if (label.equals(StringFog.decrypt(""))) {
                                    action = 0;
                                    break;
                                }

                                action = -1;
                                break;
                            default:
                                action = -1;
                        }

                        switch (action) {
                            case 0:
                                com.bytedance.sdk.openadsdk.c.d.a((Context) TTBaseVideoActivity.this, adModel,
                                        event, StringFog.decrypt(""),
                                        (Map) null);
                                return true;
                            case 1:
                                com.bytedance.sdk.openadsdk.c.d.a((Context) TTBaseVideoActivity.this, adModel,
                                        event, StringFog.decrypt(""),
                                        (Map) null);
                                return true;
                            case 2:
                                com.bytedance.sdk.openadsdk.c.d.i(appContext, adModel, event,
                                        StringFog.decrypt(""), null);
                                return true;
                            default:
                                return true;
                        }
                    }
                }
            });
        }

        if (this.playableLoadingView != null && this.playableLoadingView.getPlayView() != null) {
            if (this.adModel != null && this.adModel.s()) {
                this.playableLoadingView.getPlayView().setOnClickListener(clickHandler);
                this.playableLoadingView.getPlayView().setOnTouchListener(clickHandler);
            }
        }

        if (adModel != null && adModel.i() != null) {
            if (adModel.i().e) {
                actionButton.setOnClickListener(clickHandler);
                actionButton.setOnTouchListener(clickHandler);
            } else {
                actionButton.setOnClickListener(clickListener);
            }
            if (playableMode) {
                if (adModel.i().a) {
                    aj.a((View) endCardContainer, (View.OnClickListener) clickHandler,
                            StringFog.decrypt(""));
                    aj.a((View) endCardContainer, (View.OnTouchListener) clickHandler,
                            StringFog.decrypt(""));
                    titleView.setOnClickListener(clickHandler);
                    titleView.setOnTouchListener(clickHandler);
                    descView.setOnClickListener(clickHandler);
                    descView.setOnTouchListener(clickHandler);
                    ratingBar.setOnClickListener(clickHandler);
                    ratingBar.setOnTouchListener(clickHandler);
                    coverImage.setOnClickListener(clickHandler);
                    coverImage.setOnTouchListener(clickHandler);
                } else {
                    aj.a(endCardContainer, clickListener,
                            StringFog.decrypt(""));
                    titleView.setOnClickListener(clickListener);
                    descView.setOnClickListener(clickListener);
                    ratingBar.setOnClickListener(clickListener);
                    coverImage.setOnClickListener(clickListener);
                }
            } else if (adModel.i().c) {
                aj.a((View) endCardContainer, (View.OnClickListener) clickHandler,
                        StringFog.decrypt(""));
                aj.a((View) endCardContainer, (View.OnTouchListener) clickHandler,
                        StringFog.decrypt(""));
            } else {
                aj.a(endCardContainer, clickListener,
                        StringFog.decrypt(""));
            }
        }

        if (videoFrame != null && adModel != null && adModel.i() != null) {
            if (adModel.i().f) {
                videoFrame.setOnClickListener(clickHandler);
            } else {
                videoFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleViewClick(view);
                    }
                });
            }
        }

        if (this.playableMode) {
            if (this.adModel.i() != null && this.topFrame != null) {
                aj.a(this.topFrame, View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.topFrame
                        .getLayoutParams();
                params.height = this.endCardMarginTop;
                this.topFrame.setLayoutParams(params);
                if (adModel.i().b) {
                    this.topFrame.setOnClickListener(clickHandler);
                    this.topFrame.setOnTouchListener(clickHandler);
                } else {
                    this.topFrame.setOnClickListener(clickListener);
                }
            }

            if (this.adModel.i() != null && this.bottomFrame != null) {
                aj.a(this.bottomFrame, View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.bottomFrame
                        .getLayoutParams();
                params.height = this.endCardMarginTop;
                this.bottomFrame.setLayoutParams(params);
                if (adModel.i().d) {
                    this.bottomFrame.setOnClickListener(clickHandler);
                    this.bottomFrame.setOnTouchListener(clickHandler);
                } else {
                    this.bottomFrame.setOnClickListener(clickListener);
                }
            }

        }

        aj.a(bottomLayout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, StringFog.decrypt(""));
        endCardButton.setOnClickListener(clickHandler);
        endCardButton.setOnTouchListener(clickHandler);
    }

    private void handleViewClick(View view) {
        if (view == null) {
            return;
        }

        if (view.getId() == ac.e(this, StringFog.decrypt(""))) {
            reportPlayEvent(StringFog.decrypt(""), null);
        } else if (view.getId() == ac.e(this, StringFog.decrypt(""))) {
            reportPlayEvent(StringFog.decrypt(""), null);
        } else if (view.getId() == ac.e(this, StringFog.decrypt(""))) {
            reportPlayEvent(StringFog.decrypt(""), null);
        } else if (view.getId() == ac.e(this, StringFog.decrypt(""))) {
            reportPlayEvent(StringFog.decrypt(""), null);
        } else if (view.getId() == ac.e(this, StringFog.decrypt(""))
                || view.getId() == ac.e(this, StringFog.decrypt(""))
                || view.getId() == ac.e(this, StringFog.decrypt(""))) {
            reportPlayEvent(StringFog.decrypt(""), buildVideoProgressJson());
        } else if (view.getId() == ac.e(this, StringFog.decrypt(""))) {
            reportPlayEvent(StringFog.decrypt(""), buildVideoProgressJson());
        } else if (view.getId() == ac.e(this,
                StringFog.decrypt(""))) {
            reportPlayEvent(StringFog.decrypt(""), buildVideoProgressJson());
        } else if (view.getId() == ac.e(this, StringFog.decrypt(""))) {
            reportPlayEvent(StringFog.decrypt(""), buildVideoProgressJson());
        }
    }

    protected JSONObject buildVideoProgressJson() {
        JSONObject json = null;
        try {
            long completeTime = 0L;
            int currentTime = 0;
            if (this.videoController != null) {
                completeTime = this.videoController.p();
                currentTime = this.videoController.q();
            }

            json = new JSONObject();
            json.put(StringFog.decrypt(""), completeTime);
            json.put(StringFog.decrypt(""), currentTime);

            return json;
        } catch (Throwable ignored) {
        }
        return json;
    }

    protected String getDefaultTitle() {
        String defaultLabel = StringFog.decrypt("");
        k model = this.adModel;
        if (model == null) return defaultLabel;
        if (TextUtils.isEmpty(model.M())) {
            if (model.C() != 4) {
                defaultLabel = StringFog.decrypt("");
            }
        } else {
            defaultLabel = model.M();
        }
        return defaultLabel;
    }

    protected String getLocalizedTitle() {
        String defaultLabel = StringFog.decrypt("");
        String lang = ai.b(this);
        if (lang == null) {
            lang = "";
        }
        boolean isChineseLang = true;
        boolean isEnglishLang = false;
        try {
            isChineseLang = lang.equals(Locale.CHINESE.getLanguage()) || lang.equals(Locale.CHINA.getLanguage())
                    || lang.equals(Locale.TRADITIONAL_CHINESE.getLanguage());
            isEnglishLang = lang.equals(Locale.ENGLISH.getLanguage());
        } catch (Throwable t) {
            isEnglishLang = false;
        }
        if (isChineseLang) {
            defaultLabel = StringFog.decrypt("");
        } else if (isEnglishLang) {
            defaultLabel = StringFog.decrypt("");
        }
        k model = this.adModel;
        if (model == null) {
            return defaultLabel;
        }
        if (TextUtils.isEmpty(model.M())) {
            if (model.C() != 4) {
                if (isChineseLang) {
                    defaultLabel = StringFog.decrypt("");
                } else if (isEnglishLang) {
                    defaultLabel = StringFog.decrypt("");
                }
            }
        } else {
            defaultLabel = model.M();
            if (defaultLabel != null && ai.j(defaultLabel) && defaultLabel.length() > 2) {
                if (isChineseLang) {
                    defaultLabel = getLocalizedText(true);
                } else if (isEnglishLang) {
                    defaultLabel = getLocalizedText(false);
                }
            } else if (defaultLabel != null && !ai.j(defaultLabel) && defaultLabel.length() > 7) {
                if (isChineseLang) {
                    defaultLabel = getLocalizedText(true);
                } else if (isEnglishLang) {
                    defaultLabel = getLocalizedText(false);
                }
            }
        }

        if (isEnglishLang && !ai.j(defaultLabel)) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) actionButton.getLayoutParams();
            params.bottomMargin = aj.c(this, 4.0f);
            actionButton.setLayoutParams(params);
        }

        return defaultLabel;
    }

    private String getLocalizedText(boolean isChinese) {
        String localized = null;
        if (adModel == null) return localized;
        if (isChinese) {
            if (adModel.C() != 4) {
                return StringFog.decrypt("");
            } else {
                return StringFog.decrypt("");
            }
        } else if (adModel.C() != 4) {
            return StringFog.decrypt("");
        } else {
            return StringFog.decrypt("");
        }
    }

    void applyStrokeStyle() {
        if (alternateTitle) {
            int[] bgColors = {Color.parseColor(StringFog.decrypt(""))};
            int cornerRadius = aj.c(this, 17.0f);
            int strokeColor = Color.parseColor(StringFog.decrypt(""));
            int strokeWidth = aj.c(this, 3.0f);
            com.bytedance.sdk.openadsdk.core.widget.c.a builder = new com.bytedance.sdk.openadsdk.core.widget.c.a()
                    .a(bgColors[0]).b(strokeColor)
                    .a(bgColors).c(cornerRadius)
                    .d(0)
                    .e(strokeWidth);
            LinearLayout optionsView = (LinearLayout) findViewById(ac
                    .e(this, StringFog.decrypt("")));
            com.bytedance.sdk.openadsdk.core.widget.c.a(optionsView, builder);
        }
    }

    void initDislikeDialog() {
        if (this.dislikeDialog == null) {
            dislikeDialog = new RewardDislikeDialog(this, adModel);
            dislikeDialog.setCallback(new RewardDislikeDialog.a() {
                @Override
                public void a(View view) {
                    dislikeShown.set(true);
                    if (isVideoPlaying()) {
                        videoController.h();
                    }
                }

                @Override
                public void b(View view) {
                    dislikeShown.set(false);
                    if (canResumeVideo()) {
                        videoController.j();
                    }
                }

                @Override
                public void c(View view) {
                }

                @Override
                public void a(int position, FilterWord word) {
                    if (!dislikeOptionChosen.get() && word != null && !word.hasSecondOptions()) {
                        dislikeOptionChosen.set(true);
                        showDownloadToast();
                    }
                }
            });
            ((FrameLayout) this.findViewById(android.R.id.content)).addView(dislikeDialog);
        }

        if (this.dislikeToast == null) {
            dislikeToast = new RewardDislikeToast(this);
            ((FrameLayout) this.findViewById(android.R.id.content)).addView(dislikeToast);
        }
    }

    @Override
    protected void onResume() {
        resumed = true;
        u.b(StringFog.decrypt(""),
                StringFog.decrypt("") + resumed
                        + StringFog.decrypt("") + soundMuted);

        if (k.b(adModel) || k.c(adModel)) {
            if (audioFocus == 0) {
                soundMuted = true;
            }
            if (soundMuted) {
                this.screenStateManager.a(true);
                setSoundMute(true);
            }
        }

        if (orientationMode == 15) {
            setRequestedOrientation(1);
        } else {
            setRequestedOrientation(0);
        }
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
        if (this.screenStateManager != null) {
            this.screenStateManager.a(this);  // 重新设置监听器
            this.screenStateManager.e();
        }
        if (!finishHandled.get()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                    && !StringFog.decrypt("").equals(deviceModel)
                    && !StringFog.decrypt("").equals(deviceModel)
                    && !StringFog.decrypt("").equals(deviceModel)) {
                if (canResumeVideo() && !dislikeShown.get()) {
                    videoController.j();
                }
            } else {
                resumeVideoIfNeeded();
            }
        }

        if (jsBridge != null) {
            this.jsBridge.g();
            if (webView != null) {
                if (webView.getVisibility() == View.VISIBLE) {
                    jsBridge.b(true);
                    sendVisibility(true);
                    sendPlayState(false, true);
                } else {
                    jsBridge.b(false);
                    sendVisibility(false);
                    sendPlayState(true, false);
                }
            }
        }

        if (appDownloadController != null) {
            appDownloadController.a(this);
            appDownloadController.b();
        }
        if (webViewMonitor != null) {
            webViewMonitor.markStart();
        }

        if (pageStartedFlag.get()) {
            if ((adModel != null && adModel.c() == 1) && adModel.r()) {
                trackPlayStep(StringFog.decrypt(""));
                handler.sendEmptyMessageDelayed(MSG_REPLAY_READY, countdownSeconds * 1000L);
                Message msg = Message.obtain();
                msg.what = MSG_COUNTDOWN_UPDATE;
                msg.arg1 = countdownRemaining;
                handler.sendMessage(msg);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        u.b(StringFog.decrypt(""),
                StringFog.decrypt("") + soundMuted + StringFog.decrypt("")
                        + this.screenStateManager.b() + StringFog.decrypt("") + this.audioFocus);
        if (webViewMonitor != null) {
            webViewMonitor.reportFinish();
        }

        if ((adModel != null && adModel.c() == 1) && adModel.r()) {
            handler.removeMessages(MSG_COUNTDOWN_UPDATE);
            handler.removeMessages(MSG_REPLAY_READY);
            trackPlayStep(StringFog.decrypt(""));
        }

        if (soundMuted) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (screenStateManager.b() > 0) {
                        screenStateManager.a(false);
                    }
                }
            });
        }
    }

    protected void resumeVideoIfNeeded() {
        if (pendingResume.getAndSet(false)) {
            return;
        }

        if (videoController != null) {
            if (videoController.t() != null) {
                com.bytedance.sdk.openadsdk.core.video.c.d state = videoController.t();
                if (state.i() || state.j()) {
                    ((com.bytedance.sdk.openadsdk.core.video.b.a) videoController).x();
                    a(videoPosition, true);
                }
            } else if (resumePending) {
                ((com.bytedance.sdk.openadsdk.core.video.b.a) videoController).x();
                a(videoPosition, true);
                resumePending = false;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;

        u.b(StringFog.decrypt(""),
                StringFog.decrypt("") + resumed
                        + StringFog.decrypt("") + soundMuted);
        if (webView != null) {
            webView.onPause();
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                && !StringFog.decrypt("").equals(deviceModel)
                && !StringFog.decrypt("").equals(deviceModel)
                && !StringFog.decrypt("").equals(deviceModel)) {
            try {
                if (isVideoPlaying() && !dislikeShown.get()) {
                    videoController.h();
                }
            } catch (Throwable t) {
                u.e(StringFog.decrypt(""),
                        StringFog.decrypt("") + t.getMessage());
            }
        } else {
            pauseVideo();
        }

        if (jsBridge != null) {
            jsBridge.h();
            jsBridge.b(false);
            sendVisibility(false);
            sendPlayState(true, false);
        }
        if (appDownloadController != null) {
            appDownloadController.c();
        }
    }

    private void pauseVideo() {
        if (videoController == null || videoController.t() == null) {
            return;
        }
        videoPosition = videoController.m();
        if (videoController.t().h() || !videoController.t().l()) {
            videoController.h();
            videoController.k();
            resumePending = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dislikeToast != null) {
            dislikeToast.b();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        aa.a(appContext, webView);
        aa.a(webView);
        if (videoController != null) {
            videoController.k();
            videoController = null;
        }
        webView = null;


        if (jsBridge != null) {
            jsBridge.i();
        }
        if (appDownloadController != null) {
            appDownloadController.d();
        }
        if (webViewMonitor != null) {
            webViewMonitor.release();
        }
        if (screenStateManager != null) {
            screenStateManager.f();
            screenStateManager.a(null);
        }
        unregisterHomeWatcher(getApplicationContext());
        if (com.bytedance.sdk.openadsdk.multipro.MultiProcessChecker.isMultiProcess()) {
            try {
                executeDownloadCallback(StringFog.decrypt(""), 0L, 0L, "", "");
            } catch (Throwable t) {
                u.c(StringFog.decrypt(""), StringFog.decrypt(
                        ""), t);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        if (state == null) {
            state = new Bundle();
        }
        try {
            if (adModel != null) {
                state.putString(StringFog.decrypt(""), adModel.af().toString());
            } else {
                state.putString(StringFog.decrypt(""), null);
            }
            state.putString(StringFog.decrypt(""), callbackKey);
            state.putLong(StringFog.decrypt(""),
                    videoController == null ? videoPosition : videoController.m());
            state.putString(StringFog.decrypt(""), videoUrl);
            state.putInt(StringFog.decrypt(""), savedState);
            state.putBoolean(StringFog.decrypt(""), soundMuted);
            state.putBoolean(StringFog.decrypt(""), playableClicked);
        } catch (Throwable ignored) {
        }
        super.onSaveInstanceState(state);
    }

    private void hideSound() {
        if (topLayout != null) {
            topLayout.setShowSound(false);
        }
    }

    @Override
    public void a(Message message) {
        if (message.what == MSG_LAYOUT_READY) {
            if (!k.c(adModel)) {
                hideSound();
            }
            if (topLayout != null) {
                topLayout.setShowCountDown(false);
            }
            if (webView != null) {
                aj.a(webView, 1.0f);
                aj.a(replayImage, 1.0f);
                aj.a(replayContainer, 1.0f);
            }
            if ((this instanceof com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity)) {
                if (videoController != null) {
                    if (isVideoPlaying() && videoCompleted.get()) {
                        videoController.i();
                        videoController.l();
                    }
                }
            }
        } else if (message.what == MSG_REPLAY_READY) {
            aj.a(replayImage, 0);
            aj.a(replayContainer, 0);
        } else if (message.what == MSG_COUNTDOWN_UPDATE) {
            if (!(adModel.c() == 1)) {
                return;
            }
            int i = message.arg1;
            if (i > 0) {
                if (topLayout != null) {
                    topLayout.setShowCountDown(true);
                    topLayout.a(String.valueOf(i), null);
                }
                Message msg = Message.obtain();
                msg.what = MSG_COUNTDOWN_UPDATE;
                msg.arg1 = i - 1;
                countdownSeconds--;
                handler.sendMessageDelayed(msg, 1000);
                countdownRemaining = i - 1;
            } else {
                if (topLayout != null) {
                    topLayout.setShowCountDown(false);
                }
                if (this instanceof TTRewardVideoActivity) {
                    f(10001);
                } else {
                    f(10002);
                }
            }
            if (this instanceof com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity) {
                checkRewardProgress();
            }
        } else if (message.what == MSG_SHOW_CTA) {
            Map<String, Object> extra = new HashMap<>();
            extra.put(StringFog.decrypt(""), message.arg1);
            if (adModel.A() != null) {
                extra.put(StringFog.decrypt(""), adModel.A().i());
            }
            com.bytedance.sdk.openadsdk.c.d.k(this, adModel,
                    eventTag,
                    StringFog.decrypt(""), extra);
            handler.removeMessages(MSG_SHOW_CTA);
            if (playableLoadingView != null) {
                playableLoadingView.a();
            }
        }
    }

    protected void removeProgressMessages() {
        if (handler != null) {
            handler.removeMessages(MSG_COUNTDOWN_UPDATE);
        }
    }

    protected void sendProgressMessage() {
        if (handler != null) {
            Message message = Message.obtain();
            message.what = MSG_COUNTDOWN_UPDATE;
            message.arg1 = countdownRemaining;
            handler.sendMessageDelayed(message, 1000L);
        }
    }

    private void checkRewardProgress() {
        if (o.h().m(String.valueOf(materialId))) {
            if (!jsBridge.c()) {
                return;
            }
        }
        int threshold = o.h().r(String.valueOf(materialId)).g;
        int totalTime = o.h().o(String.valueOf(materialId));
        float progress = (1.0F - (float) countdownRemaining / (float) totalTime) * 100.0F;
        if (progress >= (float) threshold) {
            f(10000);
        }
    }

    private void executeDownloadCallback(final String method, final long currentBytes, final long totalBytes,
                                         final String fileName, final String appName) {
        com.bytedance.sdk.openadsdk.executor.ExecutorManager.getInstance().postBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    TTBaseVideoActivity.this.getListenerManager(3).executeAppDownloadCallback(
                            TTBaseVideoActivity.this.callbackKey, method, currentBytes, totalBytes, fileName, appName);
                } catch (Throwable t) {
                    u.c(StringFog.decrypt(""),
                            StringFog.decrypt(""),
                            t);
                }
            }
        }, 5);
    }

    protected IListenerManager getListenerManager(int type) {
        return com.bytedance.sdk.openadsdk.multipro.aidl.a.a.asInterface(
                com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(o.a()).a(type));
    }

    protected IListenerManager getCachedListenerManager(int type) {
        if (listenerManager == null) {
            listenerManager = com.bytedance.sdk.openadsdk.multipro.aidl.a.a.asInterface(
                    com.bytedance.sdk.openadsdk.multipro.aidl.a_2.a(o.a()).a(type));
        }
        return listenerManager;
    }

    void showEndCardAfterVideo() {
        if (topLayout != null) {
            topLayout.setShowSkip(false);
            topLayout.setShowCountDown(false);
            topLayout.setShowDislike(false);
            topLayout.setShowSound(k.a(this.adModel));
        }
        resumeMuteState();
        if (dislikeToast != null) {
            dislikeToast.a();
        }

        if (finishHandled.getAndSet(true)) {
            return;
        }
        videoCompleted.set(true);

        if (!k.a(this.adModel, pageLoaded.get(), rewardEarned)) {
            if (adModel != null && !adModel.r()) {
                aj.a(webView, 8);
                aj.a(bottomLayout, 0);
                aj.a(replayImage, 0);
                aj.a(replayContainer, 0);
                hideSound();
                reportAdEvent();
                if (this instanceof com.bytedance.sdk.openadsdk.activity.TTFullScreenVideoActivity
                        && videoController != null && isVideoPlaying() && videoCompleted.get()) {
                    videoController.i();
                    videoController.l();
                }
                return;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            aj.a(webView, 0.0f);
            aj.a(replayImage, 0.0f);
            aj.a(replayContainer, 0.0f);
        }
        aj.a(webView, 0);
        if (adModel != null && adModel.r()) {
            int delay = o.h().p(String.valueOf(materialId));
            if (delay == -1) {
                aj.a(replayImage, 0);
                aj.a(replayContainer, 0);
            } else if (delay >= 0) {
                handler.sendEmptyMessageDelayed(MSG_REPLAY_READY, delay);
            }
        } else if (adModel != null && !adModel.r()) {
            int delay = o.h().l(String.valueOf(materialId));
            if (delay == -1) {
                aj.a(replayImage, 0);
                aj.a(replayContainer, 0);
            } else if (delay >= 0) {
                handler.sendEmptyMessageDelayed(MSG_REPLAY_READY, delay);
            }
        }
        handler.sendEmptyMessageDelayed(MSG_LAYOUT_READY, 100L);
        sendPlayState(soundMuted, true);
        if (jsBridge != null) {
            jsBridge.b(true);
            sendVisibility(true);
        }
        hideSkip();
    }

    protected void registerHomeWatcher(Context context) {
        try {
            homeWatcher = new HomeWatcherReceiver();
            homeWatcher.a(this);
            IntentFilter filter = new IntentFilter(
                    StringFog.decrypt(""));
            context.registerReceiver(homeWatcher, filter);
        } catch (Throwable ignore) {
        }

    }

    protected void unregisterHomeWatcher(Context context) {
        try {
            homeWatcher.a(null);
            context.unregisterReceiver(homeWatcher);
        } catch (Throwable ignore) {
        }
    }

    public double getPlayableRatio() {
        if (adModel != null && adModel.A() != null) {
            return adModel.A().e();
        }
        return 0.0D;
    }

    protected float getDisplayWidth(Activity activity) {
        return aj.b(activity, aj.g(activity));
    }

    protected float getDisplayHeight(Activity activity) {
        return aj.b(activity, aj.h(activity));
    }

    protected void showDislikeDialog() {
        if (isFinishing()) {
            return;
        }
        if (dislikeOptionChosen.get()) {
            showErrorToast();
        } else {
            if ((this.dislikeDialog == null)) {
                initDislikeDialog();
            }

            dislikeDialog.a();
        }
    }

    private void showErrorToast() {
        dislikeToast.a(StringFog.decrypt(
                ""));
    }

    private void showDownloadToast() {
        dislikeToast.a(StringFog.decrypt(
                ""));
    }

    protected void showLoading(boolean visible) {
        if (loadingProgressBar == null) {
            loadingProgressBar = new ProgressBar(this);
            FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(120, 120);
            progressParams.gravity = Gravity.CENTER;
            loadingProgressBar.setLayoutParams(progressParams);
            Drawable indeterminateDrawable = getResources().getDrawable(
                    ac.d(this, StringFog.decrypt("")));
            loadingProgressBar.setIndeterminateDrawable(indeterminateDrawable);
            videoFrame.addView(loadingProgressBar);
        }
        if (visible) {
            loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            loadingProgressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
    }

    protected void sendPlayState(boolean soundValid, boolean playValid) {
        try {
            JSONObject playState = new JSONObject();
            playState.put(StringFog.decrypt(""), soundValid);
            playState.put(StringFog.decrypt(""), playValid);
            jsBridge.a(StringFog.decrypt(""), playState);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void sendVisibility(boolean currentUser) {
        try {
            JSONObject visibility = new JSONObject();
            int visVal = 0;
            if (currentUser) visVal = 1;
            visibility.put(StringFog.decrypt(""), visVal);
            jsBridge.a(StringFog.decrypt(""), visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void sendCountDownEvent(boolean shouldStart) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringFog.decrypt(""), shouldStart);
            jsBridge.a(StringFog.decrypt(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void sendSize(int w, int h) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringFog.decrypt(""), w);
            json.put(StringFog.decrypt(""), h);
            jsBridge.a(StringFog.decrypt(""), json);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    protected void reportVideoEvent(String tagName, String eventType, Map<String, Object> extraData) {
        if (videoController != null) {
            Map materialMeta = ai.a(adModel, videoController.n(), videoController.t());
            if (extraData != null) {
                for (Map.Entry entry : extraData.entrySet()) {
                    materialMeta.put(entry.getKey(), entry.getValue());
                }
            }

            com.bytedance.sdk.openadsdk.c.d.a(appContext, adModel, tagName, eventType, videoController.o(),
                    videoController.q(), materialMeta);
            u.b(StringFog.decrypt(""),
                    StringFog.decrypt("") + tagName
                            + StringFog.decrypt("") + videoController.o()
                            + StringFog.decrypt("") + videoController.q());
        }
    }

    protected void reportEndEvent(String tagName, Map<String, Object> extraData) {
        if (videoController != null) {
            Map materialMeta = ai.a(adModel, videoController.n(), videoController.t());
            if (extraData != null) {
                for (Map.Entry entry : extraData.entrySet()) {
                    materialMeta.put(entry.getKey(), entry.getValue());
                }
            }

            String endCause = StringFog.decrypt("");
            materialMeta.put(endCause, ai.a(videoController, hasShownAd));
            com.bytedance.sdk.openadsdk.c.d.a(appContext, adModel, tagName, StringFog.decrypt(""),
                    videoController.o(), videoController.q(), materialMeta);
        }

    }

    @Override
    public void c(int volume) {
        if (volume > 0) {
            if (audioFocus > 0) {
                audioFocus = volume;
            } else {
                u.b(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                sendCountDownEvent(false);
                audioFocus = volume;
            }
        } else if (audioFocus > 0) {
            u.b(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            sendCountDownEvent(true);
            audioFocus = volume;
        } else {
            audioFocus = volume;
        }
        if (k.b(adModel) || k.c(adModel)) {
            if (screenStateManager.c()) {
                u.b(StringFog.decrypt(""),
                        StringFog.decrypt("") + soundMuted
                                + StringFog.decrypt("") + audioFocus
                                + StringFog.decrypt("") + screenStateManager.b());
                if (audioFocus == 0) {
                    setSoundMute(true);
                    if (videoController != null) {
                        videoController.c(true);
                    }
                } else {
                    setSoundMute(false);
                    if (videoController != null) {
                        videoController.c(false);
                    }
                }
            } else {
                screenStateManager.b(-1);
                u.b(StringFog.decrypt(""),
                        StringFog.decrypt("") + soundMuted
                                + StringFog.decrypt("") + audioFocus
                                + StringFog.decrypt("") + screenStateManager.b());
                if (resumed) {
                    if (audioFocus == 0) {
                        soundMuted = true;
                        setSoundMute(true);
                        if (videoController != null) {
                            videoController.c(true);
                        }
                    } else {
                        soundMuted = false;
                        setSoundMute(false);
                        if (videoController != null) {
                            videoController.c(false);
                        }
                    }
                }
            }
        }
    }

    void trackPlayStep(String label) {
        if (!playTracking) {
            return;
        }
        final String extraTag = this instanceof TTRewardVideoActivity
                ? StringFog.decrypt("")
                : StringFog.decrypt("");
        Map<String, Object> stats = new HashMap<>();
        long diff = System.currentTimeMillis() - pageStartTime;
        stats.put(StringFog.decrypt(""), diff);
        com.bytedance.sdk.openadsdk.c.d.h(this, adModel, extraTag, label, stats);
        if (StringFog.decrypt("").equals(label)) {
            playTracking = false;
        }
    }

    @Override
    public void G() {
        playTracking = true;
    }

    @Override
    public void H() {
        playTracking = true;
    }
}
