package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.browser.BrowserActivity;

public class BrowserBackClickListener2 implements View.OnClickListener {
    public final BrowserActivity activity;

    public BrowserBackClickListener2(BrowserActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
