package com.daltedex.ads.naga.ui;

import android.text.TextUtils;

public class UrlDecodeTask implements Runnable {

    public final String url;
    public final WebCacheHolder.CacheListener callback;

    public UrlDecodeTask(WebCacheHolder webCacheHolder, String url, WebCacheHolder.CacheListener callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        String html = null;
        try {
            html = NagaUtils.fetchUrlBody(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            String body = html;
            MainThread.post(new Runnable() {
                @Override
                public void run() {
                    // Store the loaded content on the listener's target when there is any
                    AdInfoHolder listener = (AdInfoHolder) callback;
                    if (!TextUtils.isEmpty(body)) {
                        listener.adInfo.title = body;
                    }
                }
            });
        }
    }
}
