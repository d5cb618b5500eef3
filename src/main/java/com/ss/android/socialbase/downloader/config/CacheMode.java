package com.ss.android.socialbase.downloader.config;

/** State of a task waiting for (or handling) a network/space condition before it goes on. */
public enum CacheMode {
    NONE, WAITING, HANDLING, DONE, COMPLETED, RESET, PENDING_RESET
}
