package com.daltedex.ads.naga.ui;

import android.content.Context;

import java.io.File;
import java.util.List;

/**
 * Reports the steps of an ad's app download: each step goes to the analytics, and the start and
 * end of the download and of the install hit the ad's tracking URLs for them.
 */
public class AdEventReporter implements DownloadCallback {
    public final AdRequestParcel parcel;
    public final ParcelableStringLists trackingUrls;
    public final Context context;

    public AdEventReporter(AdRequestParcel parcel, ParcelableStringLists trackingUrls, Context context) {
        this.parcel = parcel;
        this.trackingUrls = trackingUrls;
        this.context = context;
    }

    private void step(String name, String value) {
        NagaUtils.reportEventWithId(parcel, name, value);
    }

    private static void track(List<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            new TrackingReporter(urls).send();
        }
    }

    @Override
    public void onDownloadPrepared(String url, AdInfo task, DownloadResult.DownloadStatus status, File file) {
        step("prepared", status != null ? status.name() : url);
    }

    @Override
    public void onDownloadPending(AdInfo task) {
        step("pending", task.url);
    }

    @Override
    public void onDownloadStarted(String url, AdInfo task, File file) {
        step("started", task.url);
        track(trackingUrls != null ? trackingUrls.titleList : null);
    }

    @Override
    public void onDownloadProgress(String url, AdInfo task, long total, long current, File file) {
    }

    @Override
    public void onDownloadPaused(String url, AdInfo task, long total, long current, File file) {
        step("paused", task.url);
    }

    @Override
    public void onDownloadResumed(String url, AdInfo task, long current, long total, File file) {
        step("resumed", task.url);
    }

    @Override
    public void onDownloadFinished(String url, AdInfo task, DownloadResult result) {
        step(result != null && result.success ? "finished" : "failed", task.url);
        if (result != null && result.success) {
            track(trackingUrls != null ? trackingUrls.urlList : null);
        }
    }

    @Override
    public void onTaskFinished(AdInfo task, DownloadResult result) {
        onDownloadFinished(task.url, task, result);
    }

    @Override
    public void onDownloadConfirmed(AdInfo task) {
        step("confirmed", task.url);
    }

    @Override
    public void onDownloadCancelled(AdInfo task) {
        step("cancelled", task.url);
    }

    @Override
    public void onInstallStarted(AdInfo task, AdOutcome outcome, File file, String ctaText) {
        step("install", task.url);
        track(trackingUrls != null ? trackingUrls.imageList : null);
    }

    @Override
    public void onInstallFinished(AdInfo task, AdOutcome outcome, File file, String ctaText) {
        step(outcome != null && outcome.ok ? "installed" : "install_failed", task.url);
        if (outcome != null && outcome.ok) {
            track(trackingUrls != null ? trackingUrls.videoList : null);
        }
    }
}
