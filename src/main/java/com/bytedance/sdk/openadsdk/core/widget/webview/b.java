package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.x;
import com.bytedance.sdk.openadsdk.report.WebViewMonitor;

/** The chrome client of an ad web view: tells the page-load monitor the load progress. */
public class b extends WebChromeClient {
    protected final x bridge;
    protected final WebViewMonitor monitor;

    public b(x bridge, WebViewMonitor monitor) {
        this.bridge = bridge;
        this.monitor = monitor;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (monitor != null) {
            monitor.onProgressChanged(view, newProgress);
        }
    }
}
