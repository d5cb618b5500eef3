package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.AppDownloadListener;

/** A download a landing page watches: registered with the downloader, forwards to its callback. */
public class PendingLoad implements AppDownloadListener {
    public final String url;
    public final String placementId;
    public final AdSource adSource;
    public final AppDownloadListener callback;

    public PendingLoad(String url, String placementId, AdSource adSource, AppDownloadListener callback) {
        this.url = url;
        this.placementId = placementId;
        this.adSource = adSource;
        this.callback = callback;
    }

    @Override
    public void onIdle() {
        callback.onIdle();
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName) {
        callback.onDownloadActive(totalBytes, currentBytes, fileName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName) {
        callback.onDownloadPaused(totalBytes, currentBytes, fileName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName) {
        callback.onDownloadFailed(totalBytes, currentBytes, fileName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName) {
        callback.onDownloadFinished(totalBytes, fileName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        callback.onInstalled(fileName, appName);
    }
}
