package com.ss.android.socialbase.appdownloader.callback;

/** The host's app download settings, kept by AppDownloadManager (getDownloadSettings). */
public interface DownloadConfig {
}
