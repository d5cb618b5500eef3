package com.ss.android.socialbase.downloader.ipc;

/**
 * Asked to free storage when a download needs more room than is left.
 */
public interface InsufficientSpaceHandler {
    boolean cleanUpSpace(long downloadId, long requestLength, SpaceCleanCallback callback);
}
