package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.DownloadStatusController;

/** The handle on a native ad's running app download (a task of the downloader). */
public class DownloadStatusImpl implements DownloadStatusController {
    public final String taskId;
    public final DownloadManager3 manager;

    public DownloadStatusImpl(String taskId, DownloadManager3 manager) {
        this.taskId = taskId;
        this.manager = manager;
    }
}
