package com.ss.android.download.api.model;

import com.ss.android.download.api.info.DownloadEventSender;

/**
 * Listener that an ad's view registers on its download controller to show the download state.
 */
public interface DownloadEventListener {
    void onInfoChanged(DownloadEventSender info);

    void onDownloadStart(AdModel adModel, AdEventListener adEventListener);

    void onIdle();

    void onActive(DownloadEventSender info, int percent);

    void onPaused(DownloadEventSender info, int percent);

    void onFailed(DownloadEventSender info);

    void onInstalled(DownloadEventSender info);

    void onFinished(DownloadEventSender info);
}
