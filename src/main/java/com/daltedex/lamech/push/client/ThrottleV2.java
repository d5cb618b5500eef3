package com.daltedex.lamech.push.client;

import android.os.Handler;
import android.os.Looper;

/** Runs only the last of the calls made within the interval, once the interval has passed. */
public class ThrottleV2 {
    private final Handler mHandler;
    private final long mInterval;
    private Runnable mPending;

    public ThrottleV2(Looper looper, long interval) {
        mHandler = new Handler(looper);
        mInterval = interval;
    }

    public synchronized void call(Runnable runnable) {
        if (mPending != null) {
            mHandler.removeCallbacks(mPending);
        }
        mPending = runnable;
        mHandler.postDelayed(runnable, mInterval);
    }
}
