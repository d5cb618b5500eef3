package com.daltedex.ads.naga.ui;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.daltedex.ads.naga.AppDownloadListener;
import com.daltedex.ads.naga.R;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;

public class DownloadManager2 extends DownloadManager3 implements FileDownloader.DownloadListener2 {

    public static DownloadManager2 instance;

    public ArrayMap<String, CacheEntry> tasks2;

    public DownloadManager2(Context context) {
        super(context);
    }

    public static DownloadManager2 getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null) {
                    instance = new DownloadManager2(context);
                }
            }
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    @Override
    public String getFileSuffix() {
        return StringFog.decrypt("");
    }

    @Override
    public void cancel(String packageName) {
        String log = StringFog.decrypt("") + packageName;
        CacheEntry entry = getTask2(packageName);
        if (entry != null) {
            new AdBaseView(context).notificationManager.cancel(entry.notificationId);
            if (entry.downloader != null) {
                entry.downloader.cancelled = true;
                entry.downloader = null;
            }
            if (tasks2 != null) {
                tasks2.remove(packageName);
            }
            AdInfo adInfo = this.getTask(packageName);
            if (adInfo != null) {
                cancelDownload(packageName, adInfo, entry.totalBytes, entry.currentBytes);
            }
        }
    }

    @Override
    public boolean checkInstalledOrDownloaded(String packageName, AppDownloadListener listener) {
        if (super.checkInstalledOrDownloaded(packageName, listener)) {
            return true;
        }
        String taskId = findTaskId(packageName);
        CacheEntry entry = tasks2 != null ? tasks2.get(taskId) : null;
        if (entry != null) {
            File tempFile = getDownloadFile(UrlUtils.getFileNameWithSuffix(packageName,
                    StringFog.decrypt("")));
            if (entry.state == CacheEntry.CacheItemState.PAUSED) {
                listener.onDownloadPaused(entry.totalBytes, entry.currentBytes, tempFile.getAbsolutePath());
                return true;
            } else {
                listener.onDownloadActive(entry.totalBytes, entry.currentBytes, tempFile.getAbsolutePath());
            }
        }
        return false;
    }

    public final CacheEntry getTask2(String packageName) {
        return packageName != null && tasks2 != null ? tasks2.get(packageName) : null;
    }

    public void pauseTask(String packageName) {
        String log = StringFog.decrypt("") + packageName;
        CacheEntry entry = getTask2(packageName);
        if (entry != null) {
            entry.state = CacheEntry.CacheItemState.PAUSED;
            if (entry.downloader != null) {
                entry.downloader.cancelled = true;
                entry.downloader = null;
            }
            AdInfo adInfo = getTask(packageName);
            if (adInfo != null) {
                adInfo.lastProgress = SystemClock.elapsedRealtime();
                // Paused notification offers resume instead of pause
                if (adInfo.isTerminal()) {
                    NotificationHelper notificationHelper = new AdBaseView(context);
                    boolean showActions = adInfo.flag;
                    NotificationCompat.Builder builder = notificationHelper.createNotificationBuilder();
                    Intent viewDownloads = NotificationIntents.buildIntent(packageName,
                            StringFog.decrypt(""));
                    PendingIntent pendingOpen = PendingIntent.getBroadcast(notificationHelper.context, 0, viewDownloads, PendingIntent.FLAG_ONE_SHOT);
                    builder.setContentIntent(pendingOpen);
                    builder.setContentTitle(notificationHelper.context.getString(R.string.naga_download_notification_title_paused));
                    if (showActions) {
                        Intent intentResume = NotificationIntents.buildIntent(packageName,
                                StringFog.decrypt(""));
                        Intent intentCancel = NotificationIntents.buildIntent(packageName,
                                StringFog.decrypt(""));
                        PendingIntent resumePendingIntent = PendingIntent.getBroadcast(notificationHelper.context, 0, intentResume, PendingIntent.FLAG_ONE_SHOT);
                        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(notificationHelper.context, 0, intentCancel, PendingIntent.FLAG_ONE_SHOT);
                        builder.addAction(0, notificationHelper.context.getString(R.string.naga_download_notification_resume),
                                resumePendingIntent);
                        builder.addAction(0, notificationHelper.context.getString(R.string.naga_download_notification_cancel),
                                cancelPendingIntent);
                    }
                    builder.setContentText(adInfo.title);
                    if (entry.totalBytes != 0) {
                        builder.setProgress(100, NagaUtils.percentOfLong(entry.totalBytes, entry.currentBytes), false);
                    }
                    notificationHelper.showNotification(builder.build(), entry.notificationId);
                }
                long total = entry.totalBytes;
                long position = entry.currentBytes;
                File tempFile = getTempFile(adInfo.packageName);
                for (DownloadCallback callback : this.getCallbacks(adInfo.url)) {
                    callback.onDownloadPaused(packageName, adInfo, total, position, tempFile);
                }
                for (AppDownloadListener appDownloadListener : this.getDownloadListeners(adInfo.url)) {
                    appDownloadListener.onDownloadPaused(total, position, tempFile.getAbsolutePath());
                }
            }
        }
    }

    public void resumeTask(String packageName) {
        String log = StringFog.decrypt("") + packageName;
        CacheEntry entry = getTask2(packageName);
        if (entry != null) {
            entry.state = CacheEntry.CacheItemState.ACTIVE;
            AdInfo adInfo = getTask(packageName);
            if (adInfo != null) {
                long pausedTime = SystemClock.elapsedRealtime() - adInfo.lastProgress;
                adInfo.totalBytes += pausedTime;
                showNotification(entry, adInfo, packageName);
                startDownload(adInfo, packageName, entry);
                long total = entry.totalBytes;
                long position = entry.currentBytes;
                File tempFile = getTempFile(adInfo.packageName);
                for (DownloadCallback callback : this.getCallbacks(adInfo.url)) {
                    callback.onDownloadResumed(packageName, adInfo, total, position, tempFile);
                }
                for (AppDownloadListener appDownloadListener : this.getDownloadListeners(adInfo.url)) {
                    appDownloadListener.onIdle();
                    appDownloadListener.onDownloadActive(total, position, tempFile.getAbsolutePath());
                }
            }
        }
    }

    public final void startDownload(AdInfo adInfo, String packageName, CacheEntry entry) {
        File tempFile = getTempFile(adInfo.packageName);
        FileDownloader fileDownloader = new FileDownloader(adInfo.url, tempFile, packageName);
        entry.downloader = fileDownloader;
        fileDownloader.listener = this;
        AdConfig.DEFAULT.execute(entry.downloader);
    }

    public long taskIdCounter = 0L;

    @Override
    public void recordStartTime(AdInfo adInfo) {
        adInfo.bytesDownloaded = SystemClock.elapsedRealtime();
        String taskId = StringFog.decrypt("") + taskIdCounter++;
        int progId = AdBaseView.count++ + 717;
        CacheEntry entry = new CacheEntry(0, 0, null, CacheEntry.CacheItemState.PENDING, progId);
        if (tasks2 == null) {
            tasks2 = new ArrayMap<>();
        }
        tasks2.put(taskId, entry);
        startDownload(adInfo, taskId, entry);
        showNotification(entry, adInfo, taskId);
        super.notifyDownloadEnd(taskId, adInfo, null, getTempFile(adInfo.packageName));
    }

    public final void showNotification(CacheEntry entry, AdInfo adInfo, String packageName) {
        if (!adInfo.isTerminal()) {
            return;
        }
        NotificationHelper notificationHelper = new AdBaseView(context);
        boolean showActions = adInfo.flag;
        NotificationCompat.Builder builder = notificationHelper.createNotificationBuilder();
        Intent viewDownloads = NotificationIntents.buildIntent(packageName,
                StringFog.decrypt(""));
        PendingIntent pendingOpen = PendingIntent.getBroadcast(notificationHelper.context, 0, viewDownloads, PendingIntent.FLAG_ONE_SHOT);
        builder.setContentIntent(pendingOpen);
        builder.setContentTitle(notificationHelper.context.getString(R.string.naga_download_notification_title));
        if (showActions) {
            Intent intentPause = NotificationIntents.buildIntent(packageName,
                    StringFog.decrypt(""));
            Intent intentCancel = NotificationIntents.buildIntent(packageName,
                    StringFog.decrypt(""));
            PendingIntent pausePendingIntent = PendingIntent.getBroadcast(notificationHelper.context, 0, intentPause, PendingIntent.FLAG_ONE_SHOT);
            PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(notificationHelper.context, 0, intentCancel, PendingIntent.FLAG_ONE_SHOT);
            builder.addAction(0, notificationHelper.context.getString(R.string.naga_download_notification_pause),
                    pausePendingIntent);
            builder.addAction(0, notificationHelper.context.getString(R.string.naga_download_notification_cancel),
                    cancelPendingIntent);
        }
        builder.setContentText(adInfo.title);
        if (entry.totalBytes != 0) {
            builder.setProgress(100, NagaUtils.percentOfLong(entry.totalBytes, entry.currentBytes), false);
        }
        notificationHelper.showNotification(builder.build(), entry.notificationId);
    }

    public void notifyFinished(String taskId, AdInfo info, DownloadResult result) {
        String log = StringFog.decrypt("") + result.success;
        this.helper.onDownloadFinished(taskId, info, result);
        for (DownloadCallback callback : this.getCallbacks(info.url)) {
            callback.onDownloadFinished(taskId, info, result);
        }
        for (AppDownloadListener appDownloadListener : this.getDownloadListeners(info.url)) {
            if (result.success) {
                appDownloadListener.onDownloadFinished(result.totalBytes, getDownloadFile(info.packageName).getAbsolutePath());
            } else {
                appDownloadListener.onDownloadFailed(result.totalBytes, result.currentBytes,
                        getTempFile(info.packageName).getAbsolutePath());
            }
        }
        if (result.success || result.status != DownloadResult.DownloadStatus.RETRY) {
            if (tasks != null && taskId != null) {
                tasks.remove(taskId);
            }
        }
        if (result.success) {
            handleDownloadFinished(info, result);
        }
    }

    @Override
    public void toggle(String packageName) {
        CacheEntry entry = getTask2(packageName);
        if (entry != null) {
            CacheEntry.CacheItemState state = entry.state;
            if (state == CacheEntry.CacheItemState.NO_NETWORK) {
                NagaUtils.showCustomToast(context, context.getString(R.string.naga_no_network_msg), Toast.LENGTH_SHORT);
                return;
            }
            if (state != CacheEntry.CacheItemState.PAUSED) {
                pauseTask(packageName);
            } else {
                resumeTask(packageName);
            }
        }
    }

    @Override
    public boolean showStartToast(String packageName, AdInfo adInfo) {
        super.showStartToast(packageName, adInfo);
        CacheEntry cacheEntry = tasks2 != null ? tasks2.get(packageName) : null;
        if (cacheEntry != null) {
            if (cacheEntry.state == CacheEntry.CacheItemState.PAUSED) {
                toggle(packageName);
            } else {
                File targetFile = getTempFile(adInfo.packageName);
                for (AppDownloadListener listener : getDownloadListeners(adInfo.url)) {
                    listener.onDownloadActive(cacheEntry.totalBytes, cacheEntry.currentBytes, targetFile.getAbsolutePath());
                }
            }
        }
        return true;
    }
}
