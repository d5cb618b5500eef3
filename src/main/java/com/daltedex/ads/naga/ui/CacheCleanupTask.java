package com.daltedex.ads.naga.ui;

import androidx.collection.ArrayMap;

import java.io.File;

public class CacheCleanupTask implements Runnable {
    public final FileDownloader owner;
    public final long delayMs;

    public CacheCleanupTask(FileDownloader owner, long delayMs) {
        this.owner = owner;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        FileDownloader downloader = owner;
        FileDownloader.DownloadListener2 listener = downloader.listener;
        if (listener != null) {
            String id = downloader.name;
            File file = downloader.targetFile;
            DownloadManager2 manager = (DownloadManager2) listener;
            CacheEntry notification = manager.getTask2(id);
            if (notification != null) {
                int notificationId = notification.notificationId;
                new AdBaseView(manager.context).notificationManager.cancel(notificationId);
                ArrayMap<String, CacheEntry> notifications = manager.tasks2;
                if (notifications != null) {
                    notifications.remove(id);
                }
            }
            AdInfo info = manager.getTask(id);
            if (info != null) {
                manager.notifyFinished(id, info,
                        manager.verifyAndMoveApk(file, info.filePath, manager.getDownloadFile(info.packageName)));
            }
        }
    }
}
