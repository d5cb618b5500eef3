package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

/** Web view teardown: a(Context, WebView) takes it out of its parent, a(WebView) destroys it. */
public class aa {
    public static void a(Context context, WebView webView) {
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }

    public static void a(WebView webView) {
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
    }
}
