package com.ss.android.downloadlib.action;

import com.ss.android.download.api.model.AdModel;
import com.ss.android.download.api.model.DeepLink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the ads whose app store page was opened and the deep links waiting for their app's install.
 */
public class AdDownloadHandler {
    private static final AdDownloadHandler INSTANCE = new AdDownloadHandler();
    private final List<AdModel> adModels = new CopyOnWriteArrayList<>();
    private final List<DeepLink> deepLinks = new CopyOnWriteArrayList<>();

    public static AdDownloadHandler getInstance() {
        return INSTANCE;
    }

    public void addAdModel(AdModel adModel) {
        if (adModel != null) {
            adModels.add(adModel);
        }
    }

    public void addDownloadModel(DeepLink deepLink) {
        if (deepLink != null) {
            deepLinks.add(deepLink);
        }
    }
}
