package com.daltedex.ads.naga.ui;

/** The macros TrackingReporter replaces in tracking URLs (each written as its name in the URL). */
public enum EventKeys {
    a, b, c, d, e, f, g, h, i, j, k, l, m, n, o,
    DOWNLOAD_FINISH_TIME,
    INSTALL_FINISH_TIME,
    APK_HASH,
    INSTALLER,
    PACKAGE_NAME,
    PLACEMENT,
    DURATION,
    RESOLUTION
}
