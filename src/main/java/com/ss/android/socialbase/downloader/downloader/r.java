package com.ss.android.socialbase.downloader.downloader;

/** The wait before a failed download is retried. */
public interface r {
    /** Milliseconds to wait before the retry after curRetryTime retries (0: no delayed retry). */
    long a(int curRetryTime, int totalRetryCount);
}
