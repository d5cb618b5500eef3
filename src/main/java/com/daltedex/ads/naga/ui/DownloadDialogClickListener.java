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
        DownloadActionListener globalListener = downloader.globalActionListener;
        if (globalListener != null) {
            globalListener.onConfirmed(action);
        }
        for (DownloadActionListener listener : downloader.getActionListeners(action.url)) {
            listener.onConfirmed(action);
        }
    }
}
