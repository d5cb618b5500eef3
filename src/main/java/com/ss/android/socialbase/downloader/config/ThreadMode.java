package com.ss.android.socialbase.downloader.config;

/** How a task's segments run: the engine's default, one after another, or side by side. */
public enum ThreadMode {
    DEFAULT, SERIAL, PARALLEL
}
