package com.ss.android.downloadlib;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.download.api.model.DownloadEventListener;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.action.AdDownloadController;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point of the ad download library: init from the app's start, and for an ad's view one
 * AdDownloadController per download URL, created when the first view binds and dropped when the last
 * one unbinds.
 */
public class AdDownloadDispatcher {
    private static final AdDownloadDispatcher INSTANCE = new AdDownloadDispatcher();
    private final Map<String, AdDownloadController> controllers = new ConcurrentHashMap<>();
    private final java.util.List<com.ss.android.a.a.b.a.a> downloadCallbacks = new CopyOnWriteArrayList<>();

    public static AdDownloadDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the library: keeps the app context, starts the app downloader with it and hands it the library's
     * dialogs, status listener (c.b), result listener and failure reporter,
     * loads the stored ad download records and starts the tracker that reports installs.
     */
    public static void init(Context context) {
        AdDownloadConfig.setAppContext(context);
        AppDownloadManager.getInstance().init(context, null, new com.ss.android.downloadlib.c.c(), new com.ss.android.downloadlib.c.b(context),
                AdDownloadConfig.getProgressListener());
        AppDownloadManager.getInstance().setAppStatusHandler(new com.ss.android.downloadlib.c.a());
        DownloadCacheManager.getInstance().load();
        AdDownloadManager.getInstance();
    }

    public AdDownloadController bind(Context context, int listenerId, DownloadEventListener listener, AdModel adModel) {
        if (adModel == null || TextUtils.isEmpty(adModel.getDownloadUrl())) {
            return null;
        }
        AdDownloadController controller = controllers.get(adModel.getDownloadUrl());
        if (controller == null) {
            controller = new AdDownloadController();
            controllers.put(adModel.getDownloadUrl(), controller);
        }
        controller.registerContext(context).registerListener(listenerId, listener).registerAdModel(adModel);
        controller.start();
        return controller;
    }

    public void unbind(String downloadUrl, int listenerId) {
        AdDownloadController controller = downloadUrl == null ? null : controllers.get(downloadUrl);
        if (controller != null && controller.removeListener(listenerId)) {
            controllers.remove(downloadUrl);
        }
    }

    public void action(String downloadUrl, long adId, int clickAction, AdCallback adCallback, AdEventListener adEventListener) {
        AdDownloadController controller = downloadUrl == null ? null : controllers.get(downloadUrl);
        if (controller != null) {
            for (com.ss.android.a.a.b.a.a callback : downloadCallbacks) {
                callback.a(controller.getAdModel(), adEventListener, adCallback);
            }
            controller.registerAdCallback(adCallback).registerAdEventListener(adEventListener);
            controller.handleAdAction(adId, clickAction);
        }
    }

    public void cancel(String downloadUrl, boolean delete) {
        AdDownloadController controller = downloadUrl == null ? null : controllers.get(downloadUrl);
        if (controller != null) {
            controller.onDownloadAction(delete);
        }
    }

    /** The host's listener of download starts, installs and download clicks. */
    public void addDownloadCallback(com.ss.android.a.a.b.a.a callback) {
        if (callback != null && !downloadCallbacks.contains(callback)) {
            downloadCallbacks.add(callback);
        }
    }

    public java.util.List<com.ss.android.a.a.b.a.a> getDownloadCallbacks() {
        return downloadCallbacks;
    }

    /** Cancels every bound download and deletes its file. */
    public void clearAll() {
        for (String downloadUrl : controllers.keySet()) {
            cancel(downloadUrl, true);
        }
    }
}
