package com.ss.android.socialbase.downloader.downloader;

import com.ss.android.socialbase.downloader.ipc.ChunkInfo;

/**
 * The host's callback for one download's notification and install events (kept with the request,
 * read back through DownloadManager2.getStatusCallback / getChunkInfo).
 */
public interface Observer extends ChunkInfo {
    /** True when the host takes over the step (for example the install) itself. */
    boolean checkCondition(boolean byUser);

    /** The process the host wants the events in. */
    String getNotifyFlags();
}
