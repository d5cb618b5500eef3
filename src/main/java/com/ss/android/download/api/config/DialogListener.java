package com.ss.android.download.api.config;

/**
 * Told when the library clears storage to make room for a download.
 */
public interface DialogListener {
    void onClean();
}
