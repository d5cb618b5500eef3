package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.browser.VideoBrowserActivity;

/** The back button of the video landing page: goes back in the page, or closes it. */
public class BrowserBackClickListener implements View.OnClickListener {
    public final VideoBrowserActivity activity;

    public BrowserBackClickListener(VideoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
