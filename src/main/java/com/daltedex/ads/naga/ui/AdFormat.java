package com.daltedex.ads.naga.ui;

/** How an APK gets installed; the ordinal is the position sent with the ad. */
public enum AdFormat {
    SYSTEM_INSTALLER,
    INSTALLED;

    public static AdFormat fromInt(int position) {
        AdFormat[] values = values();
        return position >= 0 && position < values.length ? values[position] : SYSTEM_INSTALLER;
    }
}
