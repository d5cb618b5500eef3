package com.bytedance.sdk.openadsdk.report;

/** The outcome of uploading a batch: drop it, the server's error code, and whether to try again. */
public class BatchResult {
    public final boolean discard;
    public final int errorCode;
    public final boolean canRetry;

    public BatchResult(boolean discard, int errorCode, boolean canRetry) {
        this.discard = discard;
        this.errorCode = errorCode;
        this.canRetry = canRetry;
    }
}
