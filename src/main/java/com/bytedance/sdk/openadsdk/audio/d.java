package com.bytedance.sdk.openadsdk.audio;

/** Told by the page bridge when the playable page starts playing. */
public interface d {
    void a();
}
