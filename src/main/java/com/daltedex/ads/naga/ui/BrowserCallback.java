package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.browser.VideoBrowserActivity;

public class BrowserCallback implements OverScrollWebView.OverScrollListener {

    public final VideoBrowserActivity activity;

    public BrowserCallback(VideoBrowserActivity activity) {
        this.activity = activity;
    }

}
