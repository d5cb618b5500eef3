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
        FileDownloader.Listener listener = downloader.listener;
        if (listener != null) {
            String name = downloader.name;
            DownloadManager2 manager = (DownloadManager2) listener;
            DownloadTask task = manager.getTask(name);
            AdInfo info = manager.getInfo(name);
            if (task != null) {
                task.totalBytes = totalBytes;
                task.downloadedBytes = downloadedBytes;
                if (info != null) {
                    if (info.shouldNotify()) {
                        // Only builds the failure notification when info.shouldNotify() allows it.
                        NotificationHelper helper = new DownloadNotificationHelper(manager.context);
                        Intent intent = DownloadIntents.create(name,
                                StringFog.decrypt("Wg5VSFdaCkwDWhgCUkQWXlgGWUhQWhJWCl5XBxhZWVdYPlYJQFw6WwpYVQg="));
                        // 1073741824 is FLAG_IMMUTABLE (0x40000000); request code 0 is used.
                        PendingIntent broadcast = PendingIntent.getBroadcast(helper.context, 0, intent, 1073741824);
                        NotificationCompat.Builder builder = helper.createBuilder();
                        builder.setContentIntent(broadcast).setAutoCancel(true)
                                .setContentTitle(helper.context.getString(R.string.naga_download_notification_failed_title));
                        builder.setContentText(info.title);
                        helper.show(builder.build(), task.notificationId);
                    }
                    // Sets the message on the shared enum constant, so it carries this error's
                    // message afterwards.
                    DownloadResult.Error errorInfo = DownloadResult.Error.EXCEPTION;
                    errorInfo.message = error.getMessage();
                    manager.notifyResult(name, info, new DownloadResult(false, null, null, errorInfo, totalBytes, downloadedBytes));
                }
                // The request is cleared and the status saved even when info is missing.
                task.request = null;
                // Reads a static field through a null reference, which is legal in Java and does
                // not throw.
                task.status = ((DownloadTask.Status) null).FAILED;
                TaskStore.save(manager.context);
            }
        }
    }
}
