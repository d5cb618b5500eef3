package com.daltedex.ads.naga.ui;

/** When a download may run, and the states it ends in. */
public enum NetworkPolicy {
    ALWAYS,
    WIFI_ONLY,
    COMPLETED,
    FAILED
}
