package com.daltedex.ads.naga.ui;

import android.webkit.JavascriptInterface;

/** The JS interface of an express template page: it asks whether its view is attached. */
public class JsBridge {
    public final WebViewState state;

    public JsBridge(WebViewState state) {
        this.state = state;
    }

    @JavascriptInterface
    public String getState() {
        return state.state;
    }
}
