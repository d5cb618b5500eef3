package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

/** A hook the host may hand to a download request: it may take over the delete actions of the download's notification. */
public interface StatusHandler {
    /** True when the host shows its own delete confirmation. */
    boolean interceptDeleteDialog(DownloadInfo info);

    /** True when the host deletes the download itself. */
    boolean interceptDelete(DownloadInfo info);
}
