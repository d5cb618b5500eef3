package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.daltedex.ads.naga.DownloadStatusController;
import com.daltedex.ads.naga.Media;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NativeAd;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;

public class NativeAdImpl extends NagaAdImpl implements NativeAd {
    public AdData adData;
    public AdDetails creative;
    public AdClickHandler clickTracker;

    public NativeAdImpl(AdSession ad) {
        super(ad);
        adData = ad.getRequest();
        if (adData != null) {
            creative = adData.endCardInfo;
        }
        clickTracker = new AdClickHandler();
    }

    @Override
    public int getWidth() {
        return adData.videoInfo.widthPx;
    }

    @Override
    public int getHeight() {
        return adData.videoInfo.heightPx;
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getImage() {
        String cacheKey = "";
        if (creative != null) {
            cacheKey = creative.cacheKey;
            if (TextUtils.isEmpty(cacheKey) && creative.trackingEvents != null) {
                cacheKey = creative.trackingEvents.source;
            }
        }

        return cacheKey;
    }

    @Override
    public String getIcon() {
        return creative != null ? creative.iconUrl : "";
    }

    @Override
    public String getTitle() {
        return creative != null ? creative.category : "";
    }

    @Override
    public String getDescription() {
        return creative != null ? creative.description : "";
    }

    @Override
    public float getRating() {
        return creative != null ? creative.rating : 0;
    }

    @Override
    public String getCallToAction() {
        return creative != null ? creative.ctaText : "";
    }

    @Override
    public String getSource() {
        return creative != null ? creative.landingUrl : "";
    }

    @Override
    public void onExposed(View view) {
        AdClickHandler handler = this.clickTracker;
        AdSession ad = this.ad;
        AdDetails details = this.creative;
        if (view != null && ad != null && details != null) {
            List<String> showUrls = details.impressionUrls;
            if (showUrls != null && !showUrls.isEmpty()) {
                String extra = ad.getExtra(StringFog.decrypt(""));
                new TrackingReporter(details.impressionUrls).setResponseTime().setSessionId(extra).send();
            }
            List<String> viewUrls = details.viewTrackUrls;
            if (viewUrls != null && !viewUrls.isEmpty()) {
                String extra = ad.getExtra(StringFog.decrypt(""));
                new TrackingReporter(details.viewTrackUrls).setResponseTime().setSessionId(extra).send();
            }
            view.setOnTouchListener(new TouchPositionListener(handler, view));
        }
    }

    @Override
    public void onClicked(View view) {
        clickTracker.handleClick(view, ad, creative);
    }

    @Override
    public void onCreativeClicked(View view) {
        AdClickHandler handler = this.clickTracker;
        AdSession ad = this.ad;
        AdData data = this.adData;
        if (view != null && ad != null && data != null) {
            AdDetails details = data.endCardInfo;
            if (details != null) {
                int clickType = details.creativeClickType;
                if (clickType > 0 && clickType <= 3 && !TextUtils.isEmpty(details.creativeClickUrl)) {
                    List<String> clickUrls = details.clickUrls;
                    if (clickUrls != null && clickUrls.size() > 0) {
                        String extra = ad.getExtra(StringFog.decrypt(""));
                        new TrackingReporter(details.clickUrls).setRects(handler.tracked).setSlotType(1).setRequestTime().setSessionId(extra).send();
                        List<Integer> points = handler.tracked;
                        if (points != null) {
                            points.clear();
                        }
                    }
                    Context context = ViewUtils.findActivity(view);
                    if (context == null) {
                        context = view.getContext();
                    }
                    CreativeButtonController.openCreativeActivity(context, ad);
                } else {
                    handler.handleClick(view, ad, details);
                }
            }
        }
    }

    @Override
    public Media getMedia() {
        if (creative == null) {
            return null;
        }

        if (creative.type == 4 && creative.trackingEvents != null) {
            return new VideoMedia(creative, ad, clickTracker);
        }
        return null;
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        Context context = NagaAds.getContext();
        String placementId = creative.placementId;
        DownloadStatusController downloadStatus = null;
        AdSession ad = this.ad;
        Context appContext = NagaAds.getContext();
        NagaUtils.requireNotNull(appContext);
        AdData data = ad.request;
        AppLaunchInfo deepLink = data.endCardInfo.deepLink;
        DownloadState state;
        if (deepLink != null && NagaUtils.resolveIntentForUrl(deepLink.uri, deepLink.packageName, appContext).intent != null) {
            state = DownloadState.DEEP_LINK;
        } else {
            AppLaunchInfo appLaunch = data.endCardInfo.appLaunch;
            state = appLaunch != null && NagaUtils.resolveInstalledIntent(appContext, appLaunch.uri) != null ? DownloadState.OPEN_APP
                    : data.endCardInfo.interactionType == 1 ? DownloadState.DOWNLOAD
                    : NagaUtils.findDownloadedApk(placementId, ad, appContext) != null ? DownloadState.INSTALL : DownloadState.LANDING_PAGE;
        }
        if (state == DownloadState.DOWNLOAD) {
            DownloadManager3 manager = (DownloadManager3) NagaUtils.createAdapter(NagaUtils.readIntParam(this.ad.adSpec), context);
            String taskId = manager.findTaskId(placementId);
            if (taskId != null) {
                downloadStatus = new DownloadStatusImpl(taskId, manager);
            }
        }

        return downloadStatus;
    }

    @Override
    public List<String> getImages() {
        List<String> expression = creative.impressionUrls;
        if (expression == null) {
            expression = new ArrayList<>();
        }

        return expression;
    }
}
