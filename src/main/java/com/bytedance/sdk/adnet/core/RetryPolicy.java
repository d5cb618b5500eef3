package com.bytedance.sdk.adnet.core;

/** How long a request may take and how many times it is tried again after a failure. */
public class RetryPolicy {
    private int timeoutMs = 10000;
    private int retryCount = 1;

    public RetryPolicy setTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public RetryPolicy setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getTimeout() {
        return timeoutMs;
    }

    public int getRetryCount() {
        return retryCount;
    }
}
