package com.daltedex.ads.naga.ui;

public class AdInfoHolder implements WebCacheHolder.CacheListener {
    public AdInfoHolder(AdContext context, AdDetails adInfo) {
        this.adInfo = adInfo;
    }
    public final AdDetails adInfo;
}
