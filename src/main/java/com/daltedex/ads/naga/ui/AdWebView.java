package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltedex.ads.naga.DislikeInteractionCallback;
import com.valdevan.games.free.merge.building.android.StringFog;

public class AdWebView extends BaseWebView {
    public boolean pageLoaded = false;
    public boolean closed = false;
    public WebViewState bridge;
    public WebCallback callback;

    public AdWebView(Context context, WebCallback callback) {
        super(context);
        if (Build.VERSION.SDK_INT >= 17) {
            getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        allowMixedContent();
        getSettings().setJavaScriptEnabled(true);
        configureWebView();
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setupWebClients();
        setBackgroundColor(Color.TRANSPARENT);


        this.callback = callback;
        this.bridge = new WebViewState(this);
        addJavascriptInterface(new JsBridge(bridge), StringFog.decrypt(""));
    }

    public final void setupWebClients() {
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                notifyFinished(false);
                WebCallback cb = callback;
                if (cb != null) {
                    ExpressTemplateView.getAdRequest(((ControllerListener) cb).outer).putExtra(StringFog.decrypt(""), String.valueOf(errorCode));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                notifyFinished(false);
                if (error != null) {
                    int errorCode = error.getPrimaryError();
                    WebCallback cb = callback;
                    if (cb != null) {
                        ExpressTemplateView.getAdResponse(((ControllerListener) cb).outer).putExtra(StringFog.decrypt(""), String.valueOf(errorCode));
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String host = uri.getHost();
                if (StringFog.decrypt("").equals(scheme)) {
                    if (StringFog.decrypt("").equals(host)) {
                        WebCallback cb = callback;
                        if (cb != null) {
                            DislikeInteractionCallback dislikeInteractionCallback = ((AdFlowListener) ((ControllerListener) cb).outer.listener).outer.dislikeCallback;
                            if (dislikeInteractionCallback != null) {
                                dislikeInteractionCallback.onSelected(-1, StringFog.decrypt(""));
                            }
                        }
                    }
                } else if (StringFog.decrypt("").equals(scheme)) {
                    if (StringFog.decrypt("").equals(host)) {
                        WebCallback cb = callback;
                        if (cb != null) {
                            ExpressTemplateView.onAction(((ControllerListener) cb).outer, false, null);
                        }
                    } else if (StringFog.decrypt("").equals(host)) {
                        String playUrl = uri.getQueryParameter(StringFog.decrypt(""));
                        WebCallback cb = callback;
                        if (cb != null) {
                            ExpressTemplateView.onAction(((ControllerListener) cb).outer, true, playUrl);
                        }
                    } else if (StringFog.decrypt("").equals(host)) {
                        WebCallback cb = callback;
                        if (cb != null) {
                            ExpressTemplateView etv = ((ControllerListener) cb).outer;
                            if (etv.renderer == null) {
                                AdDetails adInfo = etv.adData.endCardInfo;
                                if (adInfo.minSdk >= 1 && adInfo.minSdk <= 3 && !TextUtils.isEmpty(adInfo.md5)) {
                                    PlayEventReporter xWriter = new PlayEventReporter(new JsonTimeWriter(new WebViewJsBridge(etv.adView)));
                                    etv.renderer = new AppDownloadHandler(etv.context, xWriter, etv.session);
                                }
                            }
                            if (etv.colorConfig != null) {
                                new WebViewJsBridge(etv.adView).dispatchToJs(etv.colorConfig.toJsonString(), StringFog.decrypt(""));
                            }
                        }
                    }
                }
                return true;
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100 && !pageLoaded) {
                    pageLoaded = true;
                    notifyFinished(true);
                }
            }
        });
    }

    public void notifyFinished(boolean b) {
        if (!closed) {
            closed = true;
            WebCallback cb = callback;
            if (cb != null) {
                ControllerListener listener = (ControllerListener) cb;
                if (b) {
                    ExpressTemplateView.getAdData(listener.outer).putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
                }
                ExpressTemplateView.ExpressCallback callback = listener.callback;
                if (callback != null) {
                    ((RenderResultListener) callback).onRenderResult(b);
                }
            }
        }
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    public ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (pageLoaded && ViewUtils.isViewVisible(AdWebView.this, 1, 1)) {
                WebCallback cb = callback;
                if (cb != null) {
                    ((ControllerListener) cb).outer.onVisible();
                }
                WebView webView = AdWebView.this;
                ViewTreeObserver.OnPreDrawListener onPreDrawListener = preDrawListener;
                if (webView.getViewTreeObserver().isAlive()) {
                    webView.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
                }
            }
            return true;
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (bridge != null) {
            bridge.state = StringFog.decrypt("");
            bridge.jsBridge.dispatchToJs(StringFog.decrypt(""), StringFog.decrypt(""));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (bridge != null) {
            bridge.state = StringFog.decrypt("");
            bridge.jsBridge.dispatchToJs(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        super.onDetachedFromWindow();
    }

    public interface WebCallback {
    }

    /**
     * 如果contentStr 为url，则加载url，否则作为web内容加载。
     */
    public void loadContent(String contentStr) {
        if (UrlUtils.isNetworkUrl(contentStr)) {
            loadUrl(contentStr);
        } else {
            super.loadData(contentStr, StringFog.decrypt(""), StringFog.decrypt(""));
            if (getViewTreeObserver().isAlive()) {
                getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        }
    }

    public void allowMixedContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
}
