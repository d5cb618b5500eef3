package com.daltedex.ads.naga.ui;

/** The click target of a rewarded ad's promotion toast: the rewarded view that reports its clicks. */
public class ProxyHolder implements ClickTarget {
    public final RewardAdView cache;

    public ProxyHolder(RewardAdView cache) {
        this.cache = cache;
    }
}
