package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.listener.BaseException2;

/** Result of a file step (move, verify) of a download. */
public interface DownloadCallback {
    void onSuccess();

    void onFailed(BaseException2 e);
}
