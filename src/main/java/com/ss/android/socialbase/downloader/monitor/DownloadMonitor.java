package com.ss.android.socialbase.downloader.monitor;

import com.ss.android.socialbase.downloader.ipc.DownloadChunkHandler;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.logging.Logger2;

/** Hands a task's errors to its monitor. */
public class DownloadMonitor {
    public static void reportError(DownloadChunkHandler handler, DownloadInfo info, BaseException2 error, int status) {
        Logger2.debug("DownloadMonitor", "error " + error + " at status " + status);
        if (handler == null) return;
        try {
            handler.onStatusEvent(info, error, status);
        } catch (Throwable ignored) {
        }
    }
}
