package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.os.SystemClock;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.utils.Logger2;

/**
 * Watches the loads of a video screen's end-card page: start and finish times, progress, the first error, and
 * the time the page stays shown (a() shown, b() hidden); c() logs the result.
 */
public class j {
    private final Context context;
    private final k ad;
    private final WebView webView;
    private boolean enabled;
    private String tag;
    private long startTime;
    private long finishTime;
    private int progress;
    private int errorCode;
    private String errorMessage;
    private long shownSince;
    private long shownTotal;

    public j(Context context, k ad, WebView webView) {
        this.context = context;
        this.ad = ad;
        this.webView = webView;
    }

    public j a(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public void a(String tag) {
        this.tag = tag;
    }

    public void a(WebView view, int progress) {
        this.progress = progress;
    }

    public void a(WebView view, String url) {
        startTime = SystemClock.elapsedRealtime();
    }

    public void b(WebView view, String url) {
        finishTime = SystemClock.elapsedRealtime();
    }

    public void a(WebView view, int errorCode, String message) {
        if (this.errorCode == 0) {
            this.errorCode = errorCode;
            this.errorMessage = message;
        }
    }

    public void a() {
        shownSince = SystemClock.elapsedRealtime();
    }

    public void b() {
        if (shownSince > 0) {
            shownTotal += SystemClock.elapsedRealtime() - shownSince;
            shownSince = 0;
        }
    }

    public void c() {
        b();
        if (enabled) {
            Logger2.debug("TTAD", "page " + tag + " load " + (finishTime - startTime) + " ms, progress " + progress
                    + ", error " + errorCode + " " + errorMessage + ", shown " + shownTotal + " ms");
        }
    }
}
