package com.bytedance.sdk.openadsdk.core.video.c;

/** A video player's state: g playing, h preparing, i paused, j stopped, l completed. */
public interface d {
    boolean g();

    boolean h();

    boolean i();

    boolean j();

    boolean l();
}
