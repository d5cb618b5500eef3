package com.ss.android.socialbase.appdownloader.callback;

/** The host's install check (AppDownloadManager.setInstallChecker). */
public interface DownloadSettings {
    boolean isEnabled();
}
