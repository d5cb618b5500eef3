package com.bytedance.sdk.openadsdk.utils;

import android.text.TextUtils;
import android.webkit.WebView;

/** Runs a script in a WebView's page. */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    public static void load(WebView webView, String script) {
        if (webView == null || TextUtils.isEmpty(script)) {
            return;
        }
        webView.evaluateJavascript(script, null);
    }
}
