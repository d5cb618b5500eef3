package com.bytedance.sdk.openadsdk;

/** An interstitial ("interaction") ad. */
public interface TTInteractionAd {
    int getInteractionType();
}
