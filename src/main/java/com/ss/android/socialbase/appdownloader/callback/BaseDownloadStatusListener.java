package com.ss.android.socialbase.appdownloader.callback;

/** A notifier that can take over a package-name mismatch after install. */
public interface BaseDownloadStatusListener {
    boolean isMismatchHandled();
}
