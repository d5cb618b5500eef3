package com.bytedance.sdk.openadsdk.core.widget.webview;

import com.bytedance.sdk.openadsdk.core.d.k;

import java.util.LinkedHashMap;

/**
 * The ads with an app to download that the web views (landing pages, end cards) may open, by ad id;
 * b() trims it to the newest {@link #LIMIT} before a new one is added.
 */
public class d {
    static final int LIMIT = 20;
    private static final d INSTANCE = new d();

    private final LinkedHashMap<String, k> ads = new LinkedHashMap<>();

    public static d a() {
        return INSTANCE;
    }

    public synchronized void b() {
        while (ads.size() >= LIMIT) {
            String oldest = ads.keySet().iterator().next();
            ads.remove(oldest);
        }
    }

    public synchronized void a(k ad) {
        ads.remove(ad.N());
        ads.put(ad.N(), ad);
    }

    public synchronized k a(String adId) {
        return ads.get(adId);
    }

}
