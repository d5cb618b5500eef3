package com.ss.android.socialbase.downloader.ipc;

/**
 * Told when an InsufficientSpaceHandler has freed enough room.
 */
public interface SpaceCleanCallback {
    void onSpaceCleaned();
}
