package com.daltedex.ads.naga.ui;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.daltedex.ads.naga.R;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Runnable that records the final byte counts, notifies the user of a failure, and marks the task
 * failed.
 */
public class FailureReportTask implements Runnable {
    public final FileDownloader downloader;
    public final Exception error;
    public final long totalBytes;
    public final long downloadedBytes;

    public FailureReportTask(FileDownloader owner, Exception err, long total, long downloaded) {
        downloader = owner;
        error = err;
        totalBytes = total;
        downloadedBytes = downloaded;
    }

    @Override
    public void run() {
        FileDownloader.DownloadListener2 listener = downloader.listener;
        if (listener != null) {
            String name = downloader.name;
            DownloadManager2 manager = (DownloadManager2) listener;
            CacheEntry task = manager.getTask2(name);
            AdInfo info = manager.getTask(name);
            if (task != null) {
                task.totalBytes = totalBytes;
                task.currentBytes = downloadedBytes;
                if (info != null) {
                    if (info.isTerminal()) {
                        // Only builds the failure notification when info.isTerminal() allows it.
                        NotificationHelper helper = new AdBaseView(manager.context);
                        Intent intent = NotificationIntents.buildIntent(name,
                                StringFog.decrypt("Wg5VSFdaCkwDWhgCUkQWXlgGWUhQWhJWCl5XBxhZWVdYPlYJQFw6WwpYVQg="));
                        // 1073741824 is FLAG_IMMUTABLE (0x40000000); request code 0 is used.
                        PendingIntent broadcast = PendingIntent.getBroadcast(helper.context, 0, intent, 1073741824);
                        NotificationCompat.Builder builder = helper.createNotificationBuilder();
                        builder.setContentIntent(broadcast).setAutoCancel(true)
                                .setContentTitle(helper.context.getString(R.string.naga_download_notification_failed_title));
                        builder.setContentText(info.title);
                        helper.showNotification(builder.build(), task.notificationId);
                    }
                    // Sets the message on the shared enum constant, so it carries this error's
                    // message afterwards.
                    DownloadResult.DownloadStatus errorInfo = DownloadResult.DownloadStatus.FAILED;
                    errorInfo.description = error.getMessage();
                    manager.notifyFinished(name, info, new DownloadResult(false, null, null, errorInfo, totalBytes, downloadedBytes));
                }
                // The request is cleared and the status saved even when info is missing.
                task.downloader = null;
                // Reads a static field through a null reference, which is legal in Java and does
                // not throw.
                task.state = ((CacheEntry.CacheItemState) null).FAILED;
                TaskStore.save(manager.context);
            }
        }
    }
}
