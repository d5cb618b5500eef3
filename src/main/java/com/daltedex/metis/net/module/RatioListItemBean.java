package com.daltedex.metis.net.module;

/** One entry of the sampling ratio list: the ad slot (tu) and its sampling ratio (0-1). */
public class RatioListItemBean {
    public String tu;
    public float ratio;
}
