package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.browser.BrowserActivity;

public class ReloadClickListener implements View.OnClickListener {
    public final BrowserActivity activity;

    public ReloadClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }
}
