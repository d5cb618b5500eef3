package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.AppDownloadListener;

/** An AppDownloadListener that ignores each call its subclass does not take. */
public abstract class DownloadListenerAdapter implements AppDownloadListener {
    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName) {
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
