package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.audio.d;
import com.bytedance.sdk.openadsdk.audio.e;
import com.bytedance.sdk.openadsdk.core.d.k;

import org.json.JSONObject;

import java.util.Map;

/**
 * The bridge between a video screen and the page in its web view: holds the ad and the screen's callbacks, and
 * sends the screen's events to the page as DOM events (a(String, JSONObject)).
 */
public class x {
    private final Context context;
    private WebView webView;
    private k ad;
    private String tag;
    private String extraTag;
    private int adType;
    private boolean debug;
    private com.bytedance.sdk.openadsdk.e.a sizeProvider;
    private e endCardCallback;
    private d playbackCallback;
    private String appInfo;
    private Map<String, Object> extra;
    private com.bytedance.sdk.openadsdk.e.b rewardListener;
    private boolean visible;
    private boolean resumed;

    public x(Context context) {
        this.context = context;
    }

    public x a(WebView webView) {
        this.webView = webView;
        return this;
    }

    public x a(k ad) {
        this.ad = ad;
        return this;
    }

    public x a(String tag) {
        this.tag = tag;
        return this;
    }

    public x b(String extraTag) {
        this.extraTag = extraTag;
        return this;
    }

    public x a(int adType) {
        this.adType = adType;
        return this;
    }

    public x a(boolean debug) {
        this.debug = debug;
        return this;
    }

    public x a(com.bytedance.sdk.openadsdk.e.a sizeProvider) {
        this.sizeProvider = sizeProvider;
        return this;
    }

    public x a(e endCardCallback) {
        this.endCardCallback = endCardCallback;
        return this;
    }

    public x a(d playbackCallback) {
        this.playbackCallback = playbackCallback;
        return this;
    }

    public x c(String appInfo) {
        this.appInfo = appInfo;
        return this;
    }

    public x a(Map<String, Object> extra) {
        this.extra = extra;
        return this;
    }

    public void a(com.bytedance.sdk.openadsdk.e.b rewardListener) {
        this.rewardListener = rewardListener;
    }

    /** Whether the page is shown. */
    public void b(boolean visible) {
        this.visible = visible;
    }

    /** Whether the page is shown now (the playable reward only counts while it is). */
    public boolean c() {
        return visible;
    }

    public void g() {
        resumed = true;
    }

    public void h() {
        resumed = false;
    }

    public void i() {
        webView = null;
        rewardListener = null;
    }

    /** Sends an event with its data to the page. */
    public void a(String event, JSONObject data) {
        if (webView == null) {
            return;
        }
        String script = "window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event) + ",{detail:"
                + (data == null ? "null" : data.toString()) + "}))";
        webView.evaluateJavascript(script, null);
    }
}
