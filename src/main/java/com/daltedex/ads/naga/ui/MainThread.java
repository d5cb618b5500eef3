package com.daltedex.ads.naga.ui;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        if (null == runnable) {
            return;
        }


        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        if (null == runnable) {
            return;
        }

        mainHandler.removeCallbacks(runnable);
    }

    public static void post(Runnable runnable) {
        if (null == runnable) {
            return;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
