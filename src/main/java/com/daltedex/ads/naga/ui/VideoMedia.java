package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.Media;
import com.daltedex.ads.naga.core.view.video.VideoView;

import java.util.ArrayList;
import java.util.List;

public class VideoMedia implements Media {
    public AdDetails ad;
    public AdSession adInfo;
    public AdClickHandler playerHolder;

    public VideoMedia(AdDetails ad, AdSession adInfo, AdClickHandler playerHolder) {
        this.ad = ad;
        this.adInfo = adInfo;
        this.playerHolder = playerHolder;
    }

    public boolean isMuted() {
        if (playerHolder != null) {
            VideoView videoView = playerHolder.videoView;
            return videoView == null || !((VideoPlayer)videoView.getPlayer()).soundEnabled;
        } else {
            return false;
        }
    }

    @Override
    public String getMediaUrl() {
        return ad.trackingEvents.source;
    }

    @Override
    public void onAdMediaStart() {
        if (ad.trackingEvents.startUrls != null && !ad.trackingEvents.startUrls.isEmpty()) {
            ArrayList<String> startUrls = new ArrayList<>(ad.trackingEvents.startUrls);
            ad.trackingEvents.startUrls.clear();
            sendTrackingUrls(startUrls);
        }
    }

    @Override
    public void onAdMediaError(String param) {
    }

    @Override
    public void onAdMediaFirstQuartile() {
        if (ad.trackingEvents.progressUrls != null && !ad.trackingEvents.progressUrls.isEmpty()) {
            ArrayList<String> firstQuartileUrls = new ArrayList<>(ad.trackingEvents.progressUrls);
            ad.trackingEvents.progressUrls.clear();
            sendTrackingUrls(firstQuartileUrls);
        }
    }

    @Override
    public void onAdMediaMidpoint() {
        if (ad.trackingEvents.midpointUrls != null && !ad.trackingEvents.midpointUrls.isEmpty()) {
            ArrayList<String> midpointUrls = new ArrayList<>(ad.trackingEvents.midpointUrls);
            ad.trackingEvents.midpointUrls.clear();
            sendTrackingUrls(midpointUrls);
        }
    }

    @Override
    public void onAdMediaComplete() {
        if (ad.trackingEvents.completeUrls != null && !ad.trackingEvents.completeUrls.isEmpty()) {
            ArrayList<String> completeUrls = new ArrayList<>(ad.trackingEvents.completeUrls);
            ad.trackingEvents.completeUrls.clear();
            sendTrackingUrls(completeUrls);
        }
    }

    @Override
    public void onAdMediaThirdQuartile() {
        if (ad.trackingEvents.thirdQuartileUrls != null && !ad.trackingEvents.thirdQuartileUrls.isEmpty()) {
            ArrayList<String> thirdQuartileUrls = new ArrayList<>(ad.trackingEvents.thirdQuartileUrls);
            ad.trackingEvents.thirdQuartileUrls.clear();
            sendTrackingUrls(thirdQuartileUrls);
        }
    }

    @Override
    public void onAdMediaVolumeChange(float param) {
    }

    @Override
    public void onAdMediaPaused() {
        sendTrackingUrls(ad.trackingEvents.pauseUrls);
    }

    @Override
    public void onAdMediaResumed() {
        sendTrackingUrls(ad.trackingEvents.resumeUrls);
    }

    @Override
    public void onAdMediaExpandedChange(boolean param) {
    }

    public final void sendTrackingUrls(List<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            new TrackingReporter(urls).send();
        }
    }
}
