package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;

import com.ss.android.socialbase.downloader.config.StatusUtils;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;

/**
 * One download's notification: the download state it shows (from updateDownloadInfo) and the
 * notification a subclass builds in updateNotification, posted through NotificationController.
 */
public abstract class NotificationEntry {
    private final int id;
    private final String channelId;
    private int status;
    private long curBytes;
    private long totalBytes;
    private String title;
    private long when;
    private int showCount;
    private boolean ongoing;
    private Notification notification;

    public NotificationEntry(int id, String channelId) {
        this.id = id;
        this.channelId = channelId;
        this.when = System.currentTimeMillis();
    }

    public int getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getStatus() {
        return status;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getTitle() {
        return title;
    }

    public long getWhen() {
        return when;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setOngoing(boolean ongoing) {
        this.ongoing = ongoing;
    }

    /** A download still going on (not succeeded, failed or cancelled). */
    public boolean isActive() {
        return !StatusUtils.isDownloadOver(status);
    }

    public Notification getNotification() {
        return notification;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setCurBytes(long curBytes) {
        this.curBytes = curBytes;
    }

    /** Shows the notification for the given status (force: also when nothing changed). */
    public void updateNotification(int status, BaseException2 error, boolean progressIndeterminate, boolean force) {
        this.status = status;
        updateNotification(error, progressIndeterminate);
    }

    public void updateDownloadInfo(DownloadInfo info) {
        if (info == null) return;
        status = info.getStatus();
        curBytes = info.getCurBytes();
        totalBytes = info.getTotalBytes();
        title = info.getTitle();
    }

    /** Builds the notification for the current state and shows it (setNotification). */
    public abstract void updateNotification(BaseException2 error, boolean progressIndeterminate);

    protected void setNotification(Notification notification) {
        this.notification = notification;
        if (notification == null) return;
        showCount++;
        NotificationController.getInstance().sendNotification(id, status, notification);
    }
}
