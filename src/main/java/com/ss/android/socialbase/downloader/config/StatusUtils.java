package com.ss.android.socialbase.downloader.config;

/**
 * Rules on download status codes: 1 pending, 2 connecting, 3 started, 4 downloading, -2 paused,
 * -3 succeeded, -1 failed, -4 cancelled, -5 waiting to retry.
 */
public class StatusUtils {
    /** The download stopped for good: succeeded, failed or cancelled. */
    public static boolean isDownloadOver(int status) {
        return status == -3 || status == -1 || status == -4;
    }

    /** The download stopped running (its elapsed-time clock stops). */
    public static boolean shouldStopTiming(int status) {
        return status < 0;
    }

    /** The run ended well, so its elapsed time counts. */
    public static boolean shouldUpdateElapsed(int status) {
        return status == -3;
    }

    /** Status changes the host hears about: every one but the progress ticks. */
    public static boolean shouldReport(int status) {
        return status != 4;
    }
}
