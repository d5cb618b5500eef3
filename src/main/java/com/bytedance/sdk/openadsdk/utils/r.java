package com.bytedance.sdk.openadsdk.utils;

import android.webkit.WebView;

/** The user agent an ad web view sends: the web view's own (mode 0), or with the SDK's mark appended. */
public class r {
    public static String a(WebView webView, int mode) {
        String agent = webView.getSettings().getUserAgentString();
        return mode == 0 || agent == null ? agent : agent + " openadsdk/" + mode;
    }
}
