package com.ss.android.socialbase.downloader.config;

/** Queue state of a task: normal, waiting for a slot, resumed, reset. */
public enum Priority {
    NORMAL, WAITING, RESUMED, RESET, PENDING_RESET
}
