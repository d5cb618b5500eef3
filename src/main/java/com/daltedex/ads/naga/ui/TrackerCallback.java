package com.daltedex.ads.naga.ui;

/** Records the states of a landing page's app download as events of the page (its Tracker). */
public class TrackerCallback implements AppDownloadHandler.ProgressSink {
    public final Tracker tracker;

    public TrackerCallback(Tracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onDownloadStarted() {
        tracker.trackEvent("download_start");
    }

    @Override
    public void onDownloadProgress(long bytesWritten, long totalSize) {
    }

    @Override
    public void onDownloadPaused(long bytesWritten, long totalSize) {
        tracker.trackEvent("download_pause");
    }

    @Override
    public void onDownloadFailed(long bytesWritten, long totalSize) {
        tracker.trackEvent("download_fail");
    }

    @Override
    public void onDownloadFinished() {
        tracker.trackEvent("download_finish");
    }

    @Override
    public void onInstalled() {
        tracker.trackEvent("install");
    }
}
