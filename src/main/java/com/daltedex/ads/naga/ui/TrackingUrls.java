package com.daltedex.ads.naga.ui;

import java.util.List;

/** The tracking of an app download: the ad it came from and the URLs to report its steps to. */
public class TrackingUrls {
    public final AdRequestParcel tracking;
    public final String adId;
    public final String placementId;
    public final List<String> imageList;
    public final List<String> videoList;

    public TrackingUrls(AdRequestParcel tracking, List<String> imageList, List<String> videoList) {
        this.tracking = tracking;
        this.adId = tracking != null && tracking.adData != null ? tracking.adData.adId : null;
        this.placementId = tracking != null && tracking.adData != null ? tracking.adData.placementId : null;
        this.imageList = imageList;
        this.videoList = videoList;
    }
}
