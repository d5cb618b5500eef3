package com.ss.android.downloadlib.cache;

/**
 * Whether an ad's package is installed, and in a version that meets the ad's minimum.
 */
public class InstallCheckResult {
    public static final int STATUS_NOT_INSTALLED = 0;
    public static final int STATUS_INSTALLED = 1;
    public static final int STATUS_VERSION_MISMATCH = 2;

    private int status = STATUS_NOT_INSTALLED;

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isReady() {
        return status == STATUS_INSTALLED;
    }

    public boolean isInstalled() {
        return status != STATUS_NOT_INSTALLED;
    }
}
