package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.browser.BrowserActivity;

public class CloseClickListener2 implements View.OnClickListener {

    public final BrowserActivity activity;

    public CloseClickListener2(BrowserActivity activity) {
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
