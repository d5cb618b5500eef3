package com.bytedance.sdk.openadsdk.download.exception;

/** Writing to the proxy's client failed (the player went away). */
public class WriteException extends Exception {
    public WriteException(Throwable cause) {
        super(cause);
    }
}
