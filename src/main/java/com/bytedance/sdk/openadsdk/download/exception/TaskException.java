package com.bytedance.sdk.openadsdk.download.exception;

/** The download task was cancelled. */
public class TaskException extends Exception {
    public TaskException(String message) {
        super(message);
    }
}
