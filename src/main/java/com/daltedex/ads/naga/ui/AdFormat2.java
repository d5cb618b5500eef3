package com.daltedex.ads.naga.ui;

/** Where an install or app launch was started from. */
public enum AdFormat2 {
    DEFAULT,
    AD_REQUEST,
    DEEP_LINK,
    NATIVE_AD,
    PACKAGE_ADDED,
    ALTERNATE,
    APP_DOWNLOADER,
    DOWNLOAD_MANAGER
}
