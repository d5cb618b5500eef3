package com.bytedance.sdk.openadsdk.download.exception;

import java.io.IOException;

/** A candidate url answered unusably; the next candidate may be tried. */
public class RetryableException extends IOException {
    public RetryableException(String message) {
        super(message);
    }
}
