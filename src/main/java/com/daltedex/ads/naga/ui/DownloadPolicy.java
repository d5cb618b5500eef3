package com.daltedex.ads.naga.ui;

/** Priority of a download. */
public enum DownloadPolicy {
    LOW,
    MEDIUM,
    HIGH
}
