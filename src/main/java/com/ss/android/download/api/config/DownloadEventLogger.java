package com.ss.android.download.api.config;

import com.ss.android.download.api.model.DownloadEventModel;

/**
 * The host's receiver of download and ad events.
 */
public interface DownloadEventLogger {
    void onV3Event(DownloadEventModel eventModel);

    void onEvent(DownloadEventModel eventModel);
}
