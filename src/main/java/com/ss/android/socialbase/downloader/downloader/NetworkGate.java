package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import java.util.List;

/** Which unfinished downloads are resumed at start, and their resumption (set through DownloadConfig). */
public interface NetworkGate {
    List<String> getAllowedHosts();

    void retryDownloads(List<DownloadInfo> downloads);
}
