package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.config.StatusUtils;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

/** A download's state at one moment: id, status and bytes. */
public class DownloadSnapshot {
    private final int id;
    private final int status;
    private final long curBytes;
    private final long totalBytes;

    public DownloadSnapshot(DownloadInfo info) {
        this.id = info == null ? 0 : info.getId();
        this.status = info == null ? 0 : info.getStatus();
        this.curBytes = info == null ? 0 : info.getCurBytes();
        this.totalBytes = info == null ? 0 : info.getTotalBytes();
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    /** Succeeded, failed or cancelled. */
    public boolean isFinished() {
        return StatusUtils.isDownloadOver(status);
    }
}
