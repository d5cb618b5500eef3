package com.daltedex.ads.naga.ui;

/** Why an app install failed. */
public enum DownloadStatus {
    INSTALL_FAILED,
    INSTALL_TIMEOUT
}
