package com.daltedex.ads.naga.ui;

/** Why an APK install could not be started or trusted. */
public enum AdSource2 {
    NO_INSTALL_INTENT,
    UNVERIFIED
}
