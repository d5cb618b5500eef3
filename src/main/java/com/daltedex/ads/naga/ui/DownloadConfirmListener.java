package com.daltedex.ads.naga.ui;

import android.content.DialogInterface;

public class DownloadConfirmListener implements DialogInterface.OnClickListener {

    public final DownloadManager3 downloader;
    public final AdInfo task;

    public DownloadConfirmListener(DownloadManager3 downloader, AdInfo task) {
        this.downloader = downloader;
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadCallback globalCallback = downloader.callback;
        if (globalCallback != null) {
            globalCallback.onDownloadConfirmed(task);
        }
        for (DownloadCallback callback : downloader.getCallbacks(task.url)) {
            callback.onDownloadConfirmed(task);
        }
        downloader.recordStartTime(task);
    }
}
