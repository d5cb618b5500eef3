package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import java.util.List;

/** Takes the downloads that wait for a retry and starts them again. */
public interface DownloadListHandler {
    void handle(List<DownloadInfo> downloads);
}
