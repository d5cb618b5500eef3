package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.browser.VideoBrowserActivity;

public class ReloadClickListener2 implements View.OnClickListener {

    public final VideoBrowserActivity activity;

    public ReloadClickListener2(VideoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.webView.reload();
    }

}
