package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.openadsdk.core.x;
import com.bytedance.sdk.openadsdk.report.WebViewMonitor;

/** The client of an ad web view: c = its context, b = the page bridge; tells the page-load monitor of starts, ends and errors. */
public class c extends WebViewClient {
    protected final Context c;
    protected final x b;
    protected final String tag;
    protected final WebViewMonitor monitor;

    public c(Context context, x bridge, String tag, WebViewMonitor monitor) {
        this.c = context;
        this.b = bridge;
        this.tag = tag;
        this.monitor = monitor;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (monitor != null) {
            monitor.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (monitor != null) {
            monitor.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (monitor != null) {
            monitor.onReceivedError(view, errorCode, description, failingUrl);
        }
    }
}
