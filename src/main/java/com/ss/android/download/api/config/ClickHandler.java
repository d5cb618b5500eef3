package com.ss.android.download.api.config;

import android.content.Context;

import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;

/**
 * The host's hook called when an ad click has been handled (download started, app opened).
 */
public interface ClickHandler {
    void handleClick(Context context, AdModel model, AdEventListener eventListener, AdCallback callback);

    void handleClick(Context context, AdModel model, AdEventListener eventListener, AdCallback callback, String reqId);
}
