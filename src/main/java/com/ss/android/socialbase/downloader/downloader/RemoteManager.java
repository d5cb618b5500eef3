package com.ss.android.socialbase.downloader.downloader;

/** The download store of the independent download process. */
public interface RemoteManager extends DownloadBinder {
}
