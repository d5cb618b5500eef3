package com.daltedex.ads.naga.ui;

/** Timings from the remote config that the SDK's parts share. */
public final class TimingSettings {
    private static final TimingSettings INSTANCE = new TimingSettings();

    /** The duration the remote config gives (ms). */
    public volatile long duration;

    public static TimingSettings getInstance() {
        return INSTANCE;
    }
}
