package com.ss.android.downloadlib.action;

import android.content.Context;

import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.download.api.model.DownloadEventListener;

/**
 * An ad's download controller: the ad registers its model, callbacks and listeners, then hands it the
 * user's clicks (handleAdAction: 1 download button, 2 the ad itself).
 */
public interface AdDownloadApi {
    AdDownloadApi registerListener(int id, DownloadEventListener listener);

    AdDownloadApi registerContext(Context context);

    AdDownloadApi registerAdEventListener(AdEventListener adEventListener);

    AdDownloadApi registerAdCallback(AdCallback adCallback);

    AdDownloadApi registerAdModel(AdModel adModel);

    void start();

    boolean removeListener(int id);

    void onDownloadAction(boolean paused);

    boolean isActive();

    long getStopTime();

    void handleAdAction(long adId, int clickAction);

    void onDownloadStopped();
}
