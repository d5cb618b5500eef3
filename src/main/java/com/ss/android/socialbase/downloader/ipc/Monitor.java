package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;

/** A hook the host may hand to a download request: told a download's result. */
public interface Monitor {
    void onResult(DownloadInfo info, BaseException2 error, int status);
}
