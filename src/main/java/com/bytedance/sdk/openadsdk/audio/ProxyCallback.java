package com.bytedance.sdk.openadsdk.audio;

/** Told by {@link VolumeController} when the music stream's volume changes. */
public interface ProxyCallback {
    void onVolumeChanged(int volume);
}
