package com.ss.android.socialbase.downloader.impls;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.downloader.r;

/** Retry delays from a download's list of seconds ("10,30,60"): the n-th retry waits the n-th entry (the last one after that). */
public class q implements r {
    private final long[] delays;

    public q(String secondsList) {
        String[] parts = TextUtils.isEmpty(secondsList) ? new String[0] : secondsList.split(",");
        delays = new long[parts.length];
        for (int n = 0; n < parts.length; n++) {
            try {
                delays[n] = Long.parseLong(parts[n].trim()) * 1000L;
            } catch (NumberFormatException e) {
                delays[n] = 0;
            }
        }
    }

    @Override
    public long a(int curRetryTime, int totalRetryCount) {
        if (delays.length == 0) return 0;
        return delays[Math.max(0, Math.min(curRetryTime, delays.length - 1))];
    }
}
