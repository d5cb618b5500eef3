package com.ss.android.socialbase.downloader.downloader;

import android.os.IBinder;

/** Told when the download service's binder connects or goes away. */
public interface DownloadListener2 {
    void onConnected(IBinder binder);

    void onDisconnected();
}
