package com.bytedance.sdk.openadsdk;

import com.ss.android.download.api.model.DownloadEventModel;

/** The host's logger of the SDK's download events (TTAdConfig.Builder.downloadEventLogger). */
public interface TTDownloadEventLogger {
    void onV3Event(DownloadEventModel eventModel);

    void onEvent(DownloadEventModel eventModel);

    boolean shouldFilterOpenSdkLog();
}
