package com.ss.android.socialbase.appdownloader.callback;

/** The host's download monitor, kept by AppDownloadManager (getDownloadMonitor). */
public interface DownloadMonitor {
}
