package com.daltedex.ads.naga.ui;

import java.io.File;

/** Told about each step of an app download and of its install. */
public interface DownloadCallback {
    void onDownloadPrepared(String url, AdInfo task, DownloadResult.DownloadStatus status, File file);

    void onDownloadPending(AdInfo task);

    void onDownloadStarted(String url, AdInfo task, File file);

    void onDownloadProgress(String url, AdInfo task, long total, long current, File file);

    void onDownloadPaused(String url, AdInfo task, long total, long current, File file);

    void onDownloadResumed(String url, AdInfo task, long current, long total, File file);

    void onDownloadFinished(String url, AdInfo task, DownloadResult result);

    void onTaskFinished(AdInfo task, DownloadResult result);

    void onDownloadConfirmed(AdInfo task);

    void onDownloadCancelled(AdInfo task);

    void onInstallStarted(AdInfo task, AdOutcome outcome, File file, String ctaText);

    void onInstallFinished(AdInfo task, AdOutcome outcome, File file, String ctaText);
}
