package com.daltedex.ads.naga.ui;

import android.webkit.URLUtil;

/** Collects the values of an app download and builds its AdInfo. */
public class DownloadRequestBuilder {
    public String adId;
    public String url;
    public int type;
    /** MIME type of the file (kept in AdInfo.filePath). */
    public String mimeType;
    /** Name of the downloaded file (kept in AdInfo.packageName). */
    public String fileName;
    public String suggestedName;
    public AdFormat format = AdFormat.SYSTEM_INSTALLER;
    public NetworkPolicy networkPolicy = NetworkPolicy.ALWAYS;
    public boolean retryOnFail;
    public DownloadPolicy policy = DownloadPolicy.NEVER_ASK;
    public TrackingUrls trackingUrls;

    public static DownloadRequestBuilder create() {
        return new DownloadRequestBuilder();
    }

    /** The download of an ad's own link, for an action of the given kind. */
    public static DownloadRequestBuilder from(AdSession session, String url, AdTypes.AdKind kind) {
        DownloadRequestBuilder builder = create();
        AdRequestParcel parcel = AdRequestParcel.fromAdInfo(session, url, kind);
        AdDetails details = session.request != null ? session.request.endCardInfo : null;
        builder.adId = parcel.adData.adId;
        builder.url = url;
        builder.type = parcel.position;
        builder.mimeType = UrlUtils.getMimeType(url);
        builder.fileName = details != null && details.packageName != null ? details.packageName : URLUtil.guessFileName(url, null, null);
        builder.suggestedName = details != null ? details.appName : null;
        builder.format = AdFormat.fromInt(parcel.pageIndex);
        builder.trackingUrls = new TrackingUrls(parcel, null, null);
        return builder;
    }

    public AdInfo build() {
        return new AdInfo(this);
    }

    public String getAdId() {
        return adId != null ? adId : trackingUrls != null ? trackingUrls.adId : null;
    }

    public String getTitle() {
        return suggestedName;
    }

    public NetworkPolicy getState() {
        return networkPolicy;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public AdFormat getSource() {
        return format;
    }

    public boolean getFlag() {
        return retryOnFail;
    }

    public DownloadPolicy getTarget() {
        return policy;
    }

    public String getPackageName() {
        return fileName;
    }

    public String getFilePath() {
        return mimeType;
    }

    public TrackingUrls getExtra() {
        return trackingUrls;
    }
}
