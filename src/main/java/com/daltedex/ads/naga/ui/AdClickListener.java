package com.daltedex.ads.naga.ui;

import android.view.View;

public class AdClickListener implements View.OnClickListener {
    public final VideoPlayer host;

    public AdClickListener(VideoPlayer host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        try {
            // a click on the video goes to the listeners of its view
            com.daltedex.ads.naga.core.view.video.VideoView view = host.host;
            if (view != null && view.listeners != null) {
                for (PlayerCallback callback : view.listeners) {
                    if (callback instanceof VideoEventAdapter) {
                        ((VideoEventAdapter) callback).onVideoClick();
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

}
