package com.daltedex.ads.naga.ui;

/** The kind of network the device is on. */
public enum NetworkType {
    NONE,
    WIFI,
    MOBILE
}
