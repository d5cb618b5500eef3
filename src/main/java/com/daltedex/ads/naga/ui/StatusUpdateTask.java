package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Runnable that copies progress byte counts into the download task and refreshes its notification.
 */
public class StatusUpdateTask implements Runnable {
    public final FileDownloader downloader;
    public final long totalBytes;
    public final long downloadedBytes;

    /**
     * Captures the byte counts at construction so that run() reports the values from that moment.
     */
    public StatusUpdateTask(FileDownloader this$0, long total, long downloaded) {
        downloader = this$0;
        totalBytes = total;
        downloadedBytes = downloaded;
    }

    @Override
    public void run() {
        FileDownloader.DownloadListener2 listener = downloader.listener;
        if (listener != null) {
            String name = downloader.name;
            // The listener is assumed to be a DownloadManager2; any other type throws
            // ClassCastException here.
            DownloadManager2 manager = (DownloadManager2) listener;
            String message = StringFog.decrypt("VwBfBxRaC3wJRlgPWVZcY00AShIU") + name;
            CacheEntry task = manager.getTask2(name);
            AdInfo info = manager.getTask(name);
            // If there is no task for this name the update is dropped; without info, only the
            // counts are stored.
            if (task != null) {
                task.totalBytes = totalBytes;
                task.currentBytes = downloadedBytes;
                if (info != null) {
                    manager.showNotification(task, info, name);
                    manager.notifyActive(name, info, downloadedBytes, totalBytes);
                }
            }
        }
    }
}
