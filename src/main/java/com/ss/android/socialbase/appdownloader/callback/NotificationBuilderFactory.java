package com.ss.android.socialbase.appdownloader.callback;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** The host's maker of notification builders for the download notifications. */
public interface NotificationBuilderFactory {
    NotificationCompat.Builder newBuilder(Context context, String channelId);
}
