package com.daltedex.ads.naga.ui;

import android.view.View;

public class AdClickListener implements View.OnClickListener {
    public final VideoPlayer host;

    public AdClickListener(VideoPlayer host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        ClickTracker tracker = host;
        try {
            if (tracker.clickHandler != null) {
                tracker.clickHandler.handleClick();
            }
        } catch (Throwable e) {
        }
    }

}
