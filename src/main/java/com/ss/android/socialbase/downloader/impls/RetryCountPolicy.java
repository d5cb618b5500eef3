package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.RetryPolicy;
import com.ss.android.socialbase.downloader.network.ErrorType;

public class RetryCountPolicy implements RetryPolicy {
    @Override
    public int adjustRetryCount(int retryCount, ErrorType errorType) {
        if (errorType.ordinal() <= ErrorType.LOW.ordinal()) {
            return 1;
        } else if (errorType == ErrorType.HIGH) {
            return retryCount - 1;
        }

        return retryCount;
    }
}
