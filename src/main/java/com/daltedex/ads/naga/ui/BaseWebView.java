package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The WebView the SDK's web views (landing page, end card, template) are built on. */
public class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    /** Settings every ad page needs: storage for its scripts and no file access. */
    public void configureWebView() {
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setDatabaseEnabled(true);
    }
}
