package com.ss.android.download.api.config;

/**
 * The host's storage helper, asked for room when a download does not fit.
 */
public interface TrackerCallback {
    void prepareClean();

    boolean isEnabled();

    boolean canRequestSpace();

    void requestSpace(int downloadId, String baseDir, long bytes);
}
