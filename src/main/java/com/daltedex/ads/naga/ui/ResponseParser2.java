package com.daltedex.ads.naga.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Runs what a landing page asks through its JS bridge (open a link given in the message) and
 * answers the page through the activity's JS bridge (ReportCallback).
 */
public class ResponseParser2 {
    public final WebView webView;
    public final ActivityHolder holder;

    public ResponseParser2(WebView webView, ActivityHolder holder) {
        this.webView = webView;
        this.holder = holder;
    }

    public void handle(final String message, final String action) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                ReportCallback callback = new ReportCallback(holder);
                try {
                    String url = new JSONObject(message).optString("url");
                    if (TextUtils.isEmpty(url)) {
                        callback.onResult(false, "no url for " + action);
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    holder.activity.startActivity(intent);
                    callback.onResult(true, null);
                } catch (Exception e) {
                    callback.onResult(false, String.valueOf(e));
                }
            }
        });
    }
}
