package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;

/** The host's monitor of a task: told of each reported status change and error. */
public interface DownloadChunkHandler {
    void onStatusEvent(DownloadInfo info, BaseException2 error, int status);
}
