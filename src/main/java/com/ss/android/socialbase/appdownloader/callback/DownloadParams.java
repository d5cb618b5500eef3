package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import java.util.List;

/** The host's handler of app download states (AppDownloadManager.setAppStatusHandler). */
public interface DownloadParams {
    void onDownloadInfosUpdated(List<DownloadInfo> downloadInfos);

    void onFailedRetry(DownloadInfo downloadInfo, boolean sendFailedStatus);
}
