package com.bytedance.sdk.openadsdk.audio;

/** A video screen's volume listener: c(volume) is {@link ProxyCallback#onVolumeChanged}. */
public interface f extends ProxyCallback {
    void c(int volume);

    @Override
    default void onVolumeChanged(int volume) {
        c(volume);
    }
}
