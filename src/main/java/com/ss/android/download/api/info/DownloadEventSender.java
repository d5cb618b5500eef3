package com.ss.android.download.api.info;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

/**
 * Snapshot of a download's state handed to the ad's DownloadEventListener.
 */
public class DownloadEventSender {
    public int id;
    public int status;
    public long currentBytes;
    public long totalBytes;
    public String fileName;
    public String savePath;

    public void update(DownloadInfo info) {
        if (info == null) {
            return;
        }
        id = info.getId();
        status = info.getStatus();
        currentBytes = info.getCurBytes();
        totalBytes = info.getTotalBytes();
        fileName = info.getName();
        savePath = info.getSavePath();
    }
}
