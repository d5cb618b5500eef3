package com.ss.android.socialbase.appdownloader.callback;

import android.app.Activity;

import com.ss.android.socialbase.appdownloader.api.DialogBuilder;

/** The host's hooks for the app downloader's screens and notification actions (AppDownloadManager.getNotifier). */
public interface DownloadEventCallback {
    /** Whether a notification action goes on to DownloadHandlerService. */
    boolean shouldStartHandlerService();

    /** The host's dialog builder, or null for the default one. */
    DialogBuilder createDialogBuilder(Activity activity);
}
