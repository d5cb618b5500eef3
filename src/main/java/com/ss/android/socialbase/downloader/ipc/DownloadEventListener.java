package com.ss.android.socialbase.downloader.ipc;

import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;

/**
 * Listener of a download's progress. The engine reports status codes through onStatusChanged, which
 * turns them into the named callbacks (codes as in config.StatusUtils).
 */
public interface DownloadEventListener {
    void onStart(DownloadInfo info);

    void onPause(DownloadInfo info);

    void onProgress(DownloadInfo info);

    void onSuccess(DownloadInfo info);

    void onWait(DownloadInfo info);

    void onError(DownloadInfo info, BaseException2 e);

    void onRetry(DownloadInfo info);

    void onResume(DownloadInfo info);

    void onComplete(DownloadInfo info);

    void onRetryError(DownloadInfo info, BaseException2 e);

    void onPauseError(DownloadInfo info, BaseException2 e);

    void onRestart(DownloadInfo info);

    default void onStatusChanged(DownloadInfo info, BaseException2 error, int status) {
        switch (status) {
            case 1:
                onStart(info);
                break;
            case 3:
            case 4:
                onProgress(info);
                break;
            case 2:
            case -2:
                onPause(info);
                break;
            case -3:
                onSuccess(info);
                break;
            case -1:
                onError(info, error);
                break;
            case -5:
                onRetry(info);
                break;
            case 5:
            case 7:
                onComplete(info);
                break;
            case 6:
                onRestart(info);
                break;
            case 8:
                onWait(info);
                break;
            default:
                break;
        }
    }
}
