package com.ss.android.socialbase.downloader.constants;

import com.ss.android.socialbase.downloader.config.StatusUtils;

/** Groups of download status codes (see StatusUtils for the codes). */
public class DownloadStatus {
    /** A known status code. */
    public static boolean isValid(int status) {
        return status >= -5 && status <= 8 && status != 0;
    }

    /** Pending, connecting, started or downloading. */
    public static boolean isDownloading(int status) {
        return status >= 1 && status <= 4;
    }

    public static boolean isFinished(int status) {
        return StatusUtils.isDownloadOver(status);
    }
}
