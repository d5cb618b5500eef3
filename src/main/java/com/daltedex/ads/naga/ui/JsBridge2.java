package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/** The JS interface of an ad page: the page posts messages (an action and its JSON) to the SDK. */
public class JsBridge2 {
    public final Context context;
    public final WebView webView;
    public final AdInfoParcel adInfo;
    /** Runs the page's requests for a landing page (null for other pages). */
    public final ResponseParser2 handler;

    public JsBridge2(Context context, WebView webView, AdInfoParcel adInfo) {
        this.context = context;
        this.webView = webView;
        this.adInfo = adInfo;
        this.handler = null;
    }

    public JsBridge2(Context context, AdInfoParcel adInfo, ResponseParser2 handler) {
        this.context = context;
        this.webView = handler != null ? handler.webView : null;
        this.adInfo = adInfo;
        this.handler = handler;
    }

    @JavascriptInterface
    public String postMessage(String message, String action) {
        if (handler != null) {
            handler.handle(message, action);
        }
        return "";
    }
}
