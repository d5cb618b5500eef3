package com.ss.android.socialbase.downloader.ipc;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

public abstract class AbstractDownloadEventListener implements DownloadEventListener {
    private static final String LOG_TAG = AbstractDownloadEventListener.class.getSimpleName();

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onStart(DownloadInfo downloadInfo) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            Logger2.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onPause(DownloadInfo downloadInfo) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            Logger2.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onProgress(DownloadInfo downloadInfo) {
        if (Logger2.isDebugEnabled() && downloadInfo != null && downloadInfo.getTotalBytes() != 0) {
            Logger2.debug(LOG_TAG, downloadInfo.getUrl() + StringFog.decrypt("") + ((int) ((((float) downloadInfo.getCurBytes()) / ((float) downloadInfo.getTotalBytes())) * 100.0f)));
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onSuccess(DownloadInfo downloadInfo) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            Logger2.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onWait(DownloadInfo downloadInfo) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            Logger2.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onError(DownloadInfo downloadInfo, BaseException2 baseException) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            String tag = LOG_TAG;
            Logger2.debug(tag, String.format(StringFog.decrypt(""), downloadInfo.getUrl(), baseException != null ? baseException.getDetailMessage() : StringFog.decrypt("")));
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onRetry(DownloadInfo downloadInfo) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            Logger2.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onResume(DownloadInfo downloadInfo) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            Logger2.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onComplete(DownloadInfo downloadInfo) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            Logger2.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onRetryError(DownloadInfo downloadInfo, BaseException2 baseException) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            String tag = LOG_TAG;
            Logger2.debug(tag, String.format(StringFog.decrypt(""), downloadInfo.getUrl(), baseException != null ? baseException.getDetailMessage() : StringFog.decrypt("")));
        }
    }

    @Override // com.ss.android.socialbase.downloader.ipc.DownloadEventListener
    public void onPauseError(DownloadInfo downloadInfo, BaseException2 baseException) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            String tag = LOG_TAG;
            Logger2.debug(tag, String.format(StringFog.decrypt(""), downloadInfo.getUrl(), baseException != null ? baseException.getDetailMessage() : StringFog.decrypt("")));
        }
    }

    public void onRestart(DownloadInfo downloadInfo) {
        if (Logger2.isDebugEnabled() && downloadInfo != null) {
            Logger2.debug(LOG_TAG, StringFog.decrypt("") + downloadInfo.getUrl());
        }
    }
}
