package com.bytedance.sdk.openadsdk;

/** A banner ad. */
public interface TTBannerAd {
    int getInteractionType();
}
