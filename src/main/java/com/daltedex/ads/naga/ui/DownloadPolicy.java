package com.daltedex.ads.naga.ui;

/** When an app download asks the user first (a dialog) before it starts. */
public enum DownloadPolicy {
    ASK_ON_MOBILE,
    ALWAYS_ASK,
    NEVER_ASK
}
