package com.daltedex.ads.naga.ui;

/** What an express template page is told about its view: the attach state, through the JS bridge. */
public class WebViewState {
    public String state;
    public final WebViewJsBridge jsBridge;

    public WebViewState(AdWebView view) {
        this.jsBridge = new WebViewJsBridge(view);
    }
}
