package com.daltedex.ads.naga.ui;

import android.content.DialogInterface;

public class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final DownloadManager3 downloader;
    public final AdInfo action;

    public DownloadDialogClickListener(DownloadManager3 downloader, AdInfo action) {
        this.downloader = downloader;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DownloadManager3 downloader = this.downloader;
        AdInfo action = this.action;
        DownloadCallback globalListener = downloader.callback;
        if (globalListener != null) {
            globalListener.onDownloadCancelled(action);
        }
        for (DownloadCallback listener : downloader.getCallbacks(action.url)) {
            listener.onDownloadCancelled(action);
        }
    }
}
