package com.ss.android.socialbase.appdownloader.api;

/** A dialog made by DialogBuilder. */
public interface DownloadDialog {
    void show();

    boolean isShowing();
}
