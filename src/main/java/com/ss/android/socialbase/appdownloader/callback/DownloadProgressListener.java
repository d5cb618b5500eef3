package com.ss.android.socialbase.appdownloader.callback;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;

/** The host's listener of app download results (given to AppDownloadManager.init). */
public interface DownloadProgressListener {
    void onResult(DownloadInfo info, BaseException2 error, int status);
}
