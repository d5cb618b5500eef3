package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import com.bytedance.sdk.openadsdk.core.video.c.d;

/**
 * A video screen's video controller: t() the player's state, w() whether the video is loaded, h() pause,
 * j() resume, i() stop, l() release the surface, k() release, m() position, n() duration, o() watched time,
 * p() total watched time, q() percent watched, c(boolean) mute.
 */
public interface c {
    d t();

    boolean w();

    void h();

    void j();

    void i();

    void l();

    void k();

    long m();

    long n();

    long o();

    long p();

    int q();

    void c(boolean mute);
}
