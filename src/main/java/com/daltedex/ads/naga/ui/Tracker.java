package com.daltedex.ads.naga.ui;

public interface Tracker {
    void trackEvent(String eventName);

    void setFlag(boolean flag);

    void setEnabled(boolean flag);

    boolean hasRecord(String eventName);

    void recordEvent(String eventName);

    void setAdditionTracking(ParcelableStringLists urls);
}
