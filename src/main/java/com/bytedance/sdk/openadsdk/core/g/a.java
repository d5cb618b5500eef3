package com.bytedance.sdk.openadsdk.core.g;

import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/** Serves a playable ad's page from the ad itself: its HTML for its offline URL, nothing for other URLs. */
public class a {
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public WebResourceResponse a(String offlineUrl, String html, String url) {
        if (offlineUrl == null || html == null || !offlineUrl.equals(url)) {
            return null;
        }
        return new WebResourceResponse("text/html", "utf-8", new ByteArrayInputStream(html.getBytes(StandardCharsets.UTF_8)));
    }
}
