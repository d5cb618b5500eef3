package com.ss.android.socialbase.downloader.i;

import com.ss.android.socialbase.downloader.network.ErrorType;

/**
 * The network's quality for downloads, from the download rate that the sampler (a_2) measures:
 * NONE before any sample, then LOW under 150 kbit/s, MEDIUM under 550, HIGH above.
 */
public class g {
    private static final g INSTANCE = new g();
    private volatile ErrorType quality = ErrorType.NONE;

    public static g a() {
        return INSTANCE;
    }

    public ErrorType b() {
        return quality;
    }

    /** A sample: bytes received over the given milliseconds. */
    void a(long bytes, long millis) {
        if (bytes < 0 || millis <= 0) return;
        double kbps = bytes * 8.0 / millis;
        quality = kbps < 150 ? ErrorType.LOW : kbps < 550 ? ErrorType.MEDIUM : ErrorType.HIGH;
    }
}
