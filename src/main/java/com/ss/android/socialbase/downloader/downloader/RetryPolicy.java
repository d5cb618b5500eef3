package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.network.ErrorType;

/** Decides how many retries are left after an error of the given kind. */
public interface RetryPolicy {
    int adjustRetryCount(int retryCount, ErrorType errorType);
}
