package com.ss.android.socialbase.downloader.ipc;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.logger.Logger;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

public abstract class AbstractDownloadEventListener implements DownloadEventListener {
    private static final String LOG_TAG = AbstractDownloadEventListener.class.getSimpleName();

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onStart(DownloadInfo downloadInfo) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            Logger.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onPause(DownloadInfo downloadInfo) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            Logger.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onProgress(DownloadInfo downloadInfo) {
        if (Logger.isDebugEnabled() && downloadInfo != null && downloadInfo.getTotalBytes() != 0) {
            Logger.debug(LOG_TAG, downloadInfo.getUrl() + StringFog.decrypt("") + ((int) ((((float) downloadInfo.getDownloadedBytes()) / ((float) downloadInfo.getTotalBytes())) * 100.0f)));
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onSuccess(DownloadInfo downloadInfo) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            Logger.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onWait(DownloadInfo downloadInfo) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            Logger.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onError(DownloadInfo downloadInfo, BaseException baseException) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            String tag = LOG_TAG;
            Logger.debug(tag, String.format(StringFog.decrypt(""), downloadInfo.getUrl(), baseException != null ? baseException.getDetailMessage() : StringFog.decrypt("")));
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onRetry(DownloadInfo downloadInfo) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            Logger.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onResume(DownloadInfo downloadInfo) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            Logger.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onComplete(DownloadInfo downloadInfo) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            Logger.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onRetryError(DownloadInfo downloadInfo, BaseException baseException) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            String tag = LOG_TAG;
            Logger.debug(tag, String.format(StringFog.decrypt(""), downloadInfo.getUrl(), baseException != null ? baseException.getDetailMessage() : StringFog.decrypt("")));
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onPauseError(DownloadInfo downloadInfo, BaseException baseException) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            String tag = LOG_TAG;
            Logger.debug(tag, String.format(StringFog.decrypt(""), downloadInfo.getUrl(), baseException != null ? baseException.getDetailMessage() : StringFog.decrypt("")));
        }
    }

    public void onRestart(DownloadInfo downloadInfo) {
        if (Logger.isDebugEnabled() && downloadInfo != null) {
            Logger.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }
}
