package com.bytedance.sdk.adnet.core;

import com.bytedance.sdk.adnet.utils.Logger2;

/** Error log of the ad network layer. */
public final class NetLog {
    private NetLog() {
    }

    public static void error(Throwable t, String msg) {
        Logger2.error("AdNet", msg, t);
    }
}
