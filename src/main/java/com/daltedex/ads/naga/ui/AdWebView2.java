package com.daltedex.ads.naga.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdWebView2 extends BaseWebView implements DownloadListener, Tracker {

    public Context context;
    public Dialog dialog;
    public CountdownTimer timer;
    public AdInfoParcel adConfig;
    public ParcelableStringLists tracking;
    public boolean intentResolved;
    public String pendingUrl;
    public boolean jsReady;
    public String originalUrl;
    public List<WebEventLog.WebEvent> events;
    public WebListener webListener;
    public long visibleTime;
    public long lastResumeTime;
    public long pausedTime;
    public long lastPauseTime;
    public PendingLoad pendingLoad;
    public boolean timerRunning;
    public long startWallTime = 0;
    public long startElapsedTime = 0;

    public List<Integer> progressSteps = new ArrayList<>();

    public AdWebView2(Context context, AdInfoParcel adConfig) {
        this(context, adConfig, null);
    }

    public AdWebView2(Context context, AdInfoParcel adConfig, Dialog dialog) {
        super(context);
        this.adConfig = adConfig;
        this.context = context;
        this.dialog = dialog;
        enableWideViewport();
        enableZoom();
        allowMixedContent();
        configureWebView();
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        setDownloadListener(this);
        setupClients();
    }

    @Override
    public void setJsBridgeEnabled(boolean enabled) {
        jsReady = enabled;
    }

    public final void enableWideViewport() {
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
    }

    public final void enableZoom() {
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
    }

    @Override
    public void destroy() {
        recordTimedEvent(visibleTime, WebEventLog.WebEventType.k);
        recordTimedEvent(pausedTime, WebEventLog.WebEventType.l);
        super.destroy();
        intentResolved = false;
        timerRunning = false;
        if (timer != null) {
            timer.stop();
            timer = null;
        }
        if (events != null && events.size() > 0 && adConfig != null) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < events.size(); i++) {
                JSONObject item = new JSONObject();
                try {
                    item.put(StringFog.decrypt(""), events.get(i).url);
                    item.put(StringFog.decrypt(""), events.get(i).time);
                    item.put(StringFog.decrypt(""), events.get(i).type.name().toLowerCase());
                    array.put(item);
                } catch (JSONException e) {
                    // entries that cannot be serialized are skipped
                }
            }
            JSONObject payload = ConvertUtils.mapToJson(NagaUtils.buildEventParams(adConfig.trackingInfo.adData));
            try {
                payload.put(StringFog.decrypt(""), adConfig.flags);
                payload.put(StringFog.decrypt(""), array);
            } catch (JSONException e) {
            }
            NagaUtils.scheduleMessage(NagaUtils.buildErrorMessage(105), payload.toString());
        }
        if (pendingLoad != null) {
            ((DownloadManager3) pendingLoad.adSource).removeDownloadListener(pendingLoad.url, pendingLoad.placementId, pendingLoad);
            pendingLoad = null;
        }

    }

    public void loadJsBridge() {
        if (jsReady) {
            try {
                loadUrl(StringFog.decrypt(""));
            } catch (Exception e) {
                setFlag(true);
            }
        } else {
            setFlag(true);
        }
    }

    public void reportDisplay() {
        recordUrlEvent(originalUrl, WebEventLog.WebEventType.e);
    }

    public void reportClick() {
        recordUrlEvent(originalUrl, WebEventLog.WebEventType.g);
    }

    public void trackResume() {
        if (lastResumeTime == 0) {
            pausedTime = 0;
        } else {
            pausedTime += SystemClock.elapsedRealtime() - lastPauseTime;
        }
        lastResumeTime = SystemClock.elapsedRealtime();
        recordUrlEvent(originalUrl, WebEventLog.WebEventType.f);
    }

    public void trackPause() {
        if (lastResumeTime == 0) {
            visibleTime = 0;
        } else {
            visibleTime += SystemClock.elapsedRealtime() - lastResumeTime;
        }
        lastPauseTime = SystemClock.elapsedRealtime();
        recordUrlEvent(originalUrl, WebEventLog.WebEventType.j);
    }

    public void stopCountdown() {
        if (timerRunning && timer != null) {
            timerRunning = false;
            intentResolved = false;
            timer.stop();
            timer = null;
            progressSteps.clear();
            reportCode(103);
        }
    }

    public void startCountdown() {
        if (intentResolved && !timerRunning) {
            timerRunning = true;
            reportCode(3);
            if (timer == null) {
                timer = new CountdownTimer();
                timer.tickListener = new CountdownTimer.TickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        int code = -1;
                        if (millisUntilFinished <= 5 * 1000 && !progressSteps.contains(101)) {
                            code = 101;
                        } else if (millisUntilFinished <= 10 * 1000 && !progressSteps.contains(100)) {
                            code = 100;
                        }
                        if (code != -1) {
                            progressSteps.add(code);
                            reportCode(code);
                        }
                    }

                    @Override
                    public void onFinish() {
                        progressSteps.clear();
                        reportCode(102);
                    }
                };
            }
            timer.savedRemaining = 15000L;
            timer.remaining = 15000L;
            timer.resume();
        }
    }

    @Override
    public void setAdditionTracking(ParcelableStringLists tracking) {
        this.tracking = tracking;
    }

    @Override
    public void watchDownload(String url) {
        if (!TextUtils.isEmpty(url) && adConfig != null) {
            if (pendingLoad != null) {
                ((DownloadManager3) pendingLoad.adSource).removeDownloadListener(pendingLoad.url, pendingLoad.placementId, pendingLoad);
            }
            AdSource adSource = NagaUtils.createAdapter(adConfig.trackingInfo.pageIndex, getContext());
            String placementId = adConfig.trackingInfo.adData.placementId;
            PendingLoad load = this.pendingLoad = new PendingLoad(url, placementId, adSource,
                    new CallbackWrapper(new TrackerCallback(this)));
            ((DownloadManager3) adSource).addDownloadListener(url, placementId, load);
        }
    }

    @Override
    public void setFlag(boolean flag) {
        if (webListener != null) {
            webListener.onLoading(flag);
        }
    }

    @Override
    public void trackEvent(String eventName) {
        // ignore
    }

    @Override
    public boolean hasRecord(String eventName) {
        return false;
    }

    public void setupClients() {
        setWebChromeClient(new AdWebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                String logMessage = StringFog.decrypt("") + title;
                if (webListener != null) {
                    webListener.onTitle(title);
                }
            }
        });
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String logMessage = StringFog.decrypt("") + url;
                super.onPageStarted(view, url, favicon);
                if (webListener != null) {
                    webListener.onPageStarted2(url);
                }
                if (adConfig != null && adConfig.flags != 0) {
                    recordUrlEvent(url, WebEventLog.WebEventType.a);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                String logMessage = StringFog.decrypt("") + url;
                super.onPageFinished(view, url);
                if (adConfig != null && adConfig.flags != 0) {
                    recordUrlEvent(url, WebEventLog.WebEventType.b);
                }
                if (webListener != null) {
                    webListener.onPageFinished2();
                }

                if (adConfig != null) {
                    String webUrl = adConfig.url;
                    String url2 = null;
                    if (!TextUtils.isEmpty(webUrl)) {
                        if (UrlUtils.isNetworkUrl(webUrl)) {
                            url2 = StringFog.decrypt("")
                                    + webUrl
                                    + StringFog.decrypt("");
                        } else if (!webUrl.startsWith(StringFog.decrypt(""))) {
                            url2 = StringFog.decrypt("") + webUrl;
                        } else {
                            url2 = webUrl;
                        }
                    }

                    if (AdWebView2.this != null && url2 != null) {
                        UrlUtils.loadUrlOnMainThread(AdWebView2.this, url2);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                String logMessage = StringFog.decrypt("") + errorCode
                        + StringFog.decrypt("") + description + StringFog.decrypt("") + failingUrl;
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (adConfig != null) {
                    HashMap<String, String> params = NagaUtils.buildEventParams(adConfig.trackingInfo.adData);
                    params.put(StringFog.decrypt(""), String.valueOf(errorCode));
                    params.put(StringFog.decrypt(""), description);
                    params.put(StringFog.decrypt(""), failingUrl);
                    NagaUtils.scheduleMessage(NagaUtils.buildErrorMessage(100), ConvertUtils.mapToJson(params).toString());
                }
                if (webListener != null) {
                    webListener.onError(errorCode, description, failingUrl);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                String logMessage = StringFog.decrypt("") + url;
                WebResourceResponse resourceResponse = null;
                if (adConfig != null && adConfig.flags == 2) {
                    recordUrlEvent(url, WebEventLog.WebEventType.d);
                }
                if (adConfig != null && adConfig.items != null) {
                    for (AdLink link : adConfig.items) {
                        if (url.equals(link.url)) {
                            String hash = link.url;
                            ResourceStore cache = WebCacheHolder.getCache();
                            KeyMappedStorage storage = null;
                            if (cache != null) {
                                storage = new KeyMappedStorage(cache, new WebCacheHolder.UrlCacheKey(hash));
                            }
                            File file = null;
                            if (storage != null && storage.contains(null)) {
                                file = new File(storage.readText(null));
                            }
                            FileInputStream bodyStream = null;
                            if (file != null && file.exists()) {
                                try {
                                    bodyStream = new FileInputStream(file);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (link.impressionUrl != null && bodyStream != null) {
                                String hitMessage = StringFog.decrypt("") + url;
                                resourceResponse = new WebResourceResponse(
                                        link.impressionUrl, StringFog.decrypt(""), bodyStream
                                );
                            }
                            break;
                        }
                    }
                }
                return resourceResponse != null ? resourceResponse : super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String logMessage = StringFog.decrypt("") + url;
                if (!TextUtils.isEmpty(url) && url.startsWith(StringFog.decrypt(""))) {
                    if (dialog != null) {
                        dialog.cancel();
                        return true;
                    }
                }
                if (adConfig != null && adConfig.flags != 0) {
                    recordUrlEvent(url, WebEventLog.WebEventType.c);
                }
                if (openAdUrl(AdWebView2.this, url)) {
                    if (adConfig != null && adConfig.flags == 2) {
                        recordUrlEvent(url, WebEventLog.WebEventType.d);
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }


    public final void allowMixedContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        String logMessage = StringFog.decrypt("") + url;
        if (!TextUtils.isEmpty(url) && adConfig != null) {
            TrackingUrls trackingUrls;
            DownloadRequestBuilder downloadRequestBuilder;
            String suggestedName;
            String fileName = UrlUtils.getFileNameWithSuffix(url, mimetype);
            suggestedName = URLUtil.guessFileName(url, null, mimetype);

            AdInfo adInfo;
            AdSource adSource;
            AdEventReporter reporter;
            AdRequestParcel adRequestParcel;

            adRequestParcel = AdRequestParcel.copyWithPlacement(adConfig, url);
            ParcelableStringLists additionalTrackingUrls =
                    ParcelableStringLists.merge(adConfig.config, tracking);

            trackingUrls = new TrackingUrls(adRequestParcel,
                    additionalTrackingUrls.imageList, additionalTrackingUrls.videoList);

            downloadRequestBuilder = DownloadRequestBuilder.create();
            downloadRequestBuilder.url = url;
            downloadRequestBuilder.type = adConfig.type;
            downloadRequestBuilder.mimeType = mimetype;
            downloadRequestBuilder.fileName = fileName;
            downloadRequestBuilder.suggestedName = suggestedName;
            downloadRequestBuilder.format = AdFormat.fromInt(adConfig.status);
            downloadRequestBuilder.networkPolicy = adConfig.retries == 0 ? NetworkPolicy.ALWAYS : NetworkPolicy.WIFI_ONLY;
            downloadRequestBuilder.retryOnFail = adConfig.retries == 2;
            downloadRequestBuilder.policy = adConfig.priority != 0 ? (adConfig.priority != 1 ? DownloadPolicy.ALWAYS_ASK : DownloadPolicy.ASK_ON_MOBILE) : DownloadPolicy.NEVER_ASK;
            downloadRequestBuilder.trackingUrls = trackingUrls;

            adInfo = downloadRequestBuilder.build();
            adSource = NagaUtils.createAdapter(adConfig.trackingInfo.pageIndex, getContext());
            Activity activity = ViewUtils.findActivity(this);
            AdTypes.AnalyticsHolder.INSTANCE.trackAction(StringFog.decrypt(""), adRequestParcel);
            reporter = new AdEventReporter(adRequestParcel, additionalTrackingUrls, context);
            ((DownloadManager3) adSource).startDownload(adInfo, reporter, activity);
        }
    }

    public static boolean openAdUrl(AdWebView2 webView, String url) {
        boolean handled = true;
        if (UrlUtils.isApkUrl(url)) {
            webView.onDownloadStart(url, null, null,
                    StringFog.decrypt(""), 0);
        } else {
            if (!URLUtil.isNetworkUrl(url)) {
                webView.pendingUrl = url;
                Intent intent = NagaUtils.parseIntentUri(url);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.setSelector(null);
                    }
                    if (intent.resolveActivity(webView.getContext().getPackageManager()) == null) {
                        webView.reportCode(-6);
                    } else {
                        webView.intentResolved = true;
                        Uri uri = Uri.parse(url);
                        if (uri != null) {
                            String scheme = uri.getScheme();
                            if (StringFog.decrypt("").equalsIgnoreCase(scheme)) {
                                String packageName = uri.getQueryParameter(StringFog.decrypt(""));
                                if (!TextUtils.isEmpty(packageName)) {
                                    if (NagaUtils.isPackageInstalled(packageName, webView.context)) {
                                        NagaUtils.launchApp(webView.context, packageName);
                                        webView.reportCode(4);
                                        return handled;
                                    }
                                    AdInfoParcel adInfoParcel = webView.adConfig;
                                    if (adInfoParcel != null) {
                                        AdRequestParcel requestParcel = AdRequestParcel.copyWithPlacement(adInfoParcel, url);
                                        ParcelableStringLists lists = ParcelableStringLists.merge(adInfoParcel.config, webView.tracking);
                                        DownloadReceiver.instance.addPendingAction(
                                                new DownloadReceiver.PendingActionWithData(
                                                        packageName, AdFormat2.DEFAULT, false, requestParcel,
                                                        lists.videoList, adInfoParcel.type > 0
                                                )
                                        );
                                    }
                                }
                            }
                        }
                        NagaUtils.startActivitySafely(webView.getContext(), intent);
                        webView.reportCode(2);
                    }
                } else {
                    webView.reportCode(-5);
                }
            } else {
                handled = false;
            }
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        recordUrlEvent(originalUrl, WebEventLog.WebEventType.i);
    }

    @Override
    public void onResume() {
        super.onResume();
        recordUrlEvent(originalUrl, WebEventLog.WebEventType.h);
    }

    public void reportCode(int code) {
        if (adConfig == null) {
            return;
        }
        NagaUtils.logEvent(adConfig.trackingInfo.adData, code, pendingUrl, null);
    }

    public final void recordUrlEvent(String url, final WebEventLog.WebEventType type) {
        if (url == null) {
            return;
        }
        if (startWallTime == 0) {
            startElapsedTime = SystemClock.elapsedRealtime();
            startWallTime = System.currentTimeMillis();
        }
        final long time = startWallTime + SystemClock.elapsedRealtime() - startElapsedTime;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (events == null) {
                    events = new ArrayList<>();
                }
                events.add(new WebEventLog.WebEvent(url, time, type));
            }
        });
    }

    public final void recordTimedEvent(long time, final WebEventLog.WebEventType type) {
        if (events == null) {
            events = new ArrayList<>();
        }
        events.add(new WebEventLog.WebEvent(originalUrl, time, type));
    }

    public void setOriginalUrl(String url) {
        this.originalUrl = url;
    }

    public void setWebListener(WebListener webListener) {
        this.webListener = webListener;
    }

    public interface WebListener {
        void onTitle(String title);

        void onLoading(boolean enabled);

        void onPageFinished2();

        void onPageStarted2(String url);

        void onError(int errorCode, String description, String failingUrl);
    }
}
