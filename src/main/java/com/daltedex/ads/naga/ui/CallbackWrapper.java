package com.daltedex.ads.naga.ui;

/** Turns the calls of a download's AppDownloadListener into the states of a ProgressSink. */
public class CallbackWrapper extends DownloadListenerAdapter {
    public final AppDownloadHandler.ProgressSink sink;
    public boolean started;

    public CallbackWrapper(AppDownloadHandler.ProgressSink sink) {
        this.sink = sink;
    }

    @Override
    public void onDownloadActive(long totalBytes, long currentBytes, String fileName) {
        if (!started) {
            started = true;
            sink.onDownloadStarted();
        }
        sink.onDownloadProgress(currentBytes, totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName) {
        sink.onDownloadPaused(currentBytes, totalBytes);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currentBytes, String fileName) {
        sink.onDownloadFailed(currentBytes, totalBytes);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName) {
        sink.onDownloadFinished();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        sink.onInstalled();
    }
}
