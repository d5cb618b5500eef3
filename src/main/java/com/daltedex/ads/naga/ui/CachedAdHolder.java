package com.daltedex.ads.naga.ui;

/** The splash ad read from the cache file, on its way to the screen. */
public class CachedAdHolder {
    public static final String SOURCE_CACHE = "cache";

    public final AdSession session;
    public final String source = SOURCE_CACHE;

    public CachedAdHolder(AdSession session) {
        this.session = session;
    }
}
