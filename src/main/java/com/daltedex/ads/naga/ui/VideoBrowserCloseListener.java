package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.browser.VideoBrowserActivity;

public class VideoBrowserCloseListener implements View.OnClickListener {

    public final VideoBrowserActivity activity;

    public VideoBrowserCloseListener(VideoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView != null) {
            activity.webView.loadJsBridge();
        } else {
            activity.finish();
        }
    }
}
