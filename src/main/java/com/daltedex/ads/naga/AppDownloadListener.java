package com.daltedex.ads.naga;

/** Progress of the app download started by an ad. */
public interface AppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currentBytes, String fileName);

    void onDownloadPaused(long totalBytes, long currentBytes, String fileName);

    void onDownloadFailed(long totalBytes, long currentBytes, String fileName);

    void onDownloadFinished(long totalBytes, String fileName);

    void onInstalled(String fileName, String appName);
}
