package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

/** The host's monitor of one download's install steps (registered with TaskDispatcher.setChunkInfo). */
public interface ChunkInfo {
    void notifyStatus(int status, DownloadInfo info, String packageName, String extra);
}
