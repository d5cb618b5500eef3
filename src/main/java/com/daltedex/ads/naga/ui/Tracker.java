package com.daltedex.ads.naga.ui;

public interface Tracker {
    void trackEvent(String eventName);

    void setFlag(boolean flag);

    void setJsBridgeEnabled(boolean enabled);

    boolean hasRecord(String eventName);

    void watchDownload(String url);

    void setAdditionTracking(ParcelableStringLists urls);
}
