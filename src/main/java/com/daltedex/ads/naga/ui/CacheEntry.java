package com.daltedex.ads.naga.ui;

/** A download run by DownloadManager2: its progress, state, downloader and notification. */
public class CacheEntry {

    public enum CacheItemState {
        PENDING,
        ACTIVE,
        PAUSED,
        NO_NETWORK,
        FAILED
    }

    public long totalBytes;
    public long currentBytes;
    public FileDownloader downloader;
    public CacheItemState state;
    public final int notificationId;

    public CacheEntry(long totalBytes, long currentBytes, FileDownloader downloader, CacheItemState state, int notificationId) {
        this.totalBytes = totalBytes;
        this.currentBytes = currentBytes;
        this.downloader = downloader;
        this.state = state;
        this.notificationId = notificationId;
    }
}
