package com.bytedance.sdk.openadsdk.download.exception;

/** The cached length of a file disagrees with what the server now reports: the download must not go on. */
public class ChunkException extends Exception {
    public ChunkException(String message) {
        super(message);
    }
}
