package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Represents a downloading item.
 */
public class AdInfo {

    public final int type;
    public final String title;
    public final String url;
    public final String packageName;
    public final String filePath;
    public final NetworkPolicy state;
    public final AdFormat source;
    public final DownloadPolicy target;
    public final boolean flag;
    public final String adId;
    public final TrackingUrls extra;
    public long totalBytes;
    public long bytesDownloaded;
    public long lastProgress;

    public AdInfo(DownloadRequestBuilder builder) {
        this.adId = builder.getAdId();
        this.title = builder.getTitle();
        this.state = builder.getState();
        this.type = builder.getType();
        this.url = builder.getUrl();
        this.source = builder.getSource();
        this.flag = builder.getFlag();
        this.target = builder.getTarget();
        this.packageName = builder.getPackageName();
        this.filePath = builder.getFilePath();
        this.extra = builder.getExtra();
    }

    public boolean isTerminal() {
        return state == NetworkPolicy.COMPLETED || state == NetworkPolicy.FAILED;
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + type + "'"
                + StringFog.decrypt("") + url + "'"
                + StringFog.decrypt("") + packageName + "'"
                + StringFog.decrypt("") + filePath + "'"
                + StringFog.decrypt("") + state
                + StringFog.decrypt("") + source
                + StringFog.decrypt("") + flag
                + StringFog.decrypt("") + adId + "'"
                + StringFog.decrypt("") + title + "'"
                + StringFog.decrypt("") + target + "'}";
    }


}
