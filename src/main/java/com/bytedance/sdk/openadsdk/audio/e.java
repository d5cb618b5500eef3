package com.bytedance.sdk.openadsdk.audio;

/** Told by the page bridge when the end card's page reports progress toward the reward. */
public interface e {
    void a();
}
