package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DownloadCore;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;

/**
 * Chooses where downloads run: in this process (the default) or in the independent download
 * process, when its service is bound.
 */
public class DownloadSettings {
    private static final DownloadSettings sLocal = new DownloadSettings(false);
    private static final DownloadSettings sIndependent = new DownloadSettings(true);

    private final boolean independent;
    private volatile boolean serviceAvailable;

    private DownloadSettings(boolean independent) {
        this.independent = independent;
    }

    public static DownloadSettings getInstance(boolean independent) {
        return independent ? sIndependent : sLocal;
    }

    public boolean isIndependent() {
        return independent;
    }

    public void setServiceAvailable(boolean available) {
        serviceAvailable = available;
    }

    /** Where segment progress goes in multi-process mode (the shared store); null in this process only. */
    public static DownloadCore getProgressWriter(boolean multiProcess) {
        return multiProcess ? DownloadEnvironment.getDownloadCore() : null;
    }

    /** The independent process's service is bound (the local one always is). */
    public boolean isServiceAvailable() {
        return !independent || serviceAvailable;
    }
}
