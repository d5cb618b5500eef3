package com.bytedance.sdk.openadsdk.core.video.b;

import com.bytedance.sdk.openadsdk.core.video.nativevideo.c;

/** A video controller that can be reset before playing again (x()). */
public interface a extends c {
    void x();
}
