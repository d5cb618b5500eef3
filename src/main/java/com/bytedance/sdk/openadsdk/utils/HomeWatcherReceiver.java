package com.bytedance.sdk.openadsdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Tells a video screen when the user leaves it with the home key (G) or the recent-apps key (H). */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private a listener;

    public void a(a listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (listener == null || reason == null) {
            return;
        }
        if ("homekey".equals(reason)) {
            listener.G();
        } else if ("recentapps".equals(reason)) {
            listener.H();
        }
    }

    public interface a {
        void G();

        void H();
    }
}
