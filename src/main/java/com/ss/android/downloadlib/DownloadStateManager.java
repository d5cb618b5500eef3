package com.ss.android.downloadlib;

import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.downloadlib.event.AdEventSender;

/**
 * Reports a download that went on again after its stale files were cleared.
 */
public class DownloadStateManager {
    private static final DownloadStateManager INSTANCE = new DownloadStateManager();

    public static DownloadStateManager getInstance() {
        return INSTANCE;
    }

    public void resumeDownload(AdModel adModel, AdEventListener adEventListener, AdCallback adCallback) {
        if (adModel != null && adCallback != null) {
            AdEventSender.getInstance().sendEventForModel(adCallback.getResumeLabel(), adModel, adCallback);
        }
    }
}
