package com.ss.android.downloadlib.action;

import android.text.TextUtils;

import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.downloadlib.util.DialogUtils;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

/**
 * Decides whether an ad click first opens the ad's link (before any download has started) and keeps the
 * action that is waiting for the user to come back.
 */
public class AdActionHelper {
    private static final AdActionHelper INSTANCE = new AdActionHelper();

    public static AdActionHelper getInstance() {
        return INSTANCE;
    }

    public static boolean isValidAdModel(AdModel adModel) {
        return adModel != null && adModel.getDeepLink() != null
                && !TextUtils.isEmpty(adModel.getDeepLink().getOpenUrl());
    }

    public static boolean isValidDownloadInfo(DownloadInfo downloadInfo) {
        return downloadInfo == null;
    }

    public long getDelayMillis() {
        return AdDownloadConfig.getMaxWaitMillis();
    }

    public void dispatchAction(int action, AdModel adModel, AdCallback adCallback) {
        DialogUtils.log(AdActionHelper.class.getSimpleName(), "link opened, action " + action
                + " waits for ad " + (adModel == null ? 0 : adModel.getId()), null);
    }
}
