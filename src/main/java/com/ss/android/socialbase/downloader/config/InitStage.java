package com.ss.android.socialbase.downloader.config;

/** Where the loading of the download store stands. */
public enum InitStage {
    NONE, START, READY
}
