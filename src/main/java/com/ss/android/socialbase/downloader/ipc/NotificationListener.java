package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.notification.NotificationController;
import com.ss.android.socialbase.downloader.notification.NotificationEntry;

/**
 * A download listener that keeps the download's notification in step: the subclass gives the
 * NotificationEntry, which is registered with NotificationController and shown on each status.
 */
public abstract class NotificationListener extends AbstractDownloadEventListener {
    public abstract NotificationEntry getNotificationEntry();

    /** Registers the download's notification entry (before its first status). */
    public void onPrepare(DownloadInfo info) {
        entryFor(info);
    }

    @Override
    public void onStart(DownloadInfo info) {
        show(info, null);
    }

    @Override
    public void onPause(DownloadInfo info) {
        show(info, null);
    }

    @Override
    public void onProgress(DownloadInfo info) {
        show(info, null);
    }

    @Override
    public void onSuccess(DownloadInfo info) {
        show(info, null);
    }

    @Override
    public void onError(DownloadInfo info, BaseException2 e) {
        onFailed(info, e);
    }

    public void onFailed(DownloadInfo info, BaseException2 e) {
        show(info, e);
    }

    @Override
    public void onStatusChanged(DownloadInfo info, BaseException2 error, int status) {
        if (status == 1) onPrepare(info);
        super.onStatusChanged(info, error, status);
    }

    private NotificationEntry entryFor(DownloadInfo info) {
        if (info == null) return null;
        NotificationController controller = NotificationController.getInstance();
        NotificationEntry entry = controller.getEntry(info.getId());
        if (entry == null) {
            entry = getNotificationEntry();
            controller.addEntry(entry);
        }
        return entry;
    }

    private void show(DownloadInfo info, BaseException2 e) {
        NotificationEntry entry = entryFor(info);
        if (entry == null) return;
        entry.updateDownloadInfo(info);
        entry.updateNotification(e, info.getTotalBytes() <= 0);
    }
}
