package com.ss.android.socialbase.downloader.task;

import android.os.SystemClock;

/** Holds a download to a byte rate: consume waits when the bytes of the current second pass it. */
public class SpeedLimiter {
    private final long bytesPerSecond;
    private long windowStart;
    private long windowBytes;

    /** A rate of 0 or less sets no limit. */
    public SpeedLimiter(long bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }

    /** Counts the bytes read; true when it had to wait (a good moment to sync what was written). */
    public boolean consume(int bytes) {
        if (bytesPerSecond <= 0) return false;
        long now = SystemClock.uptimeMillis();
        if (now - windowStart >= 1000) {
            windowStart = now;
            windowBytes = 0;
        }
        windowBytes += bytes;
        if (windowBytes < bytesPerSecond) return false;
        SystemClock.sleep(Math.max(0, 1000 - (now - windowStart)));
        windowStart = SystemClock.uptimeMillis();
        windowBytes = 0;
        return true;
    }
}
