package com.ss.android.socialbase.downloader.config;

/** Retry state of a task: none, waiting to retry, retrying, finished retrying. */
public enum SubState {
    NONE, WAITING, RETRYING, FINISHED, RESET, PENDING_RESET
}
