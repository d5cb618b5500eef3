package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.DownloadCore;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.logging.Logger2;

import java.util.HashSet;
import java.util.Set;

/**
 * Notification lifecycle controller.
 */
public class NotificationController {

    private final Set<String> tagSet = new HashSet<>();
    private final SparseArray<NotificationEntry> entries = new SparseArray<>();
    private volatile static NotificationController instance = null;
    private final static Object LOCK = new Object();

    public static NotificationController getInstance() {
        if (instance == null) {
            synchronized (NotificationController.class) {
                if (instance == null) {
                    instance = new NotificationController();
                }
            }
        }
        return instance;
    }

    private NotificationController() {
    }

    public void handleTaskChange(int downloadId) {
        DownloadInfo downloadInfo = DownloadManager2.getInstance(DownloadEnvironment.getAppContext()).getDownloadInfo(downloadId);
        if (downloadInfo == null) {
            return;
        }
        persistTaskState(downloadInfo);
        clearIfStale(downloadInfo);
    }

    /**
     * Persist current task state.
     */
    void persistTaskState(DownloadInfo downloadInfo) {
        DownloadCore downloadCore = DownloadEnvironment.getDownloadCore();
        if (downloadCore == null) {
            return;
        }
        if (downloadInfo.canShowNotification()) {
            downloadInfo.setNotificationVisibility(3);
            try {
                downloadCore.updateDownloadInfo(downloadInfo);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancel stale notification.
     */
    void clearIfStale(DownloadInfo downloadInfo) {
        if (needsCancel(downloadInfo)) {
            cancelAndRemove(downloadInfo.getDownloadId());
        }
    }

    /**
     * Whether notification should be canceled.
     */
    static boolean needsCancel(DownloadInfo downloadInfo) {
        return downloadInfo.canShowNotification()
                && isActiveStatus(downloadInfo.getNotificationVisibility());
    }

    public void sendNotification(int id, int type, Notification notification) {
        Context context = DownloadEnvironment.getAppContext();
        if (context == null || id == 0 || notification == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), notification);
            intent.putExtra(StringFog.decrypt(""), type);
            intent.putExtra(StringFog.decrypt(""), id);
            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void sendCancel(int id) {
        Context context = DownloadEnvironment.getAppContext();
        if (context == null || id == 0) {
            return;
        }
        try {
            Intent intent = new Intent(context, DownloadNotificationService.class);
            intent.setAction(StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), id);
            context.startService(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addEntry(NotificationEntry notificationEntry) {
        if (notificationEntry == null) {
            return;
        }
        synchronized (entries) {
            entries.put(notificationEntry.getId(), notificationEntry);
        }
    }

    public NotificationEntry removeEntry(int id) {
        if (id == 0) {
            return null;
        }
        synchronized (entries) {
            NotificationEntry notificationEntry = entries.get(id);
            if (notificationEntry != null) {
                entries.remove(id);
                Logger2.debug(StringFog.decrypt("") + id);
            }
            return notificationEntry;
        }
    }

    public NotificationEntry getEntry(int id) {
        if (id == 0) {
            return null;
        }
        synchronized (entries) {
            return entries.get(id);
        }
    }

    SparseArray<NotificationEntry> getEntries() {
        synchronized (entries) {
            return entries;
        }
    }

    public void cancelAndRemove(int downloadId) {
        removeEntry(downloadId);
        if (downloadId != 0) {
            NotificationController.getInstance().sendCancel(downloadId);
        }
    }

    /**
     * Whether task state is active.
     */
    static boolean isActiveStatus(int status) {
        return (status == 1
                || status == 3);
    }
}
