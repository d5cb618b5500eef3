package com.ss.android.socialbase.downloader.connection;

/** How many times a failed connection is retried (loaded by NetworkSettings.loadConfig). */
public class RetryConfig {
    private static final RetryConfig sInstance = new RetryConfig();
    private volatile int retryCount = 3;

    public static RetryConfig getInstance() {
        return sInstance;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
