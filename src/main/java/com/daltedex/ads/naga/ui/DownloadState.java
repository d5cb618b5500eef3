package com.daltedex.ads.naga.ui;

/** What a native ad's action button does for the app it promotes. */
public enum DownloadState {
    DEEP_LINK,
    OPEN_APP,
    DOWNLOAD,
    INSTALL,
    LANDING_PAGE
}
