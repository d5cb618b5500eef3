package com.ss.android.socialbase.downloader.i;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.os.SystemClock;

/**
 * Samples the app's received bytes once a second while downloads run (b() when one starts, c() when it
 * ends) and hands each rate to the network-quality monitor g.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Handler handler;
    private int running;
    private long lastBytes = -1;
    private long lastTime;

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            take();
            synchronized (a_2.this) {
                if (running > 0) handler.postDelayed(this, 1000);
            }
        }
    };

    public static a_2 a() {
        return INSTANCE;
    }

    public synchronized void b() {
        if (running++ > 0) return;
        if (handler == null) {
            HandlerThread thread = new HandlerThread("download-sampler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        lastBytes = -1;
        handler.post(sample);
    }

    public synchronized void c() {
        if (running == 0 || --running > 0) return;
        handler.removeCallbacks(sample);
        handler.post(this::take);
    }

    private void take() {
        long bytes = TrafficStats.getUidRxBytes(Process.myUid());
        long now = SystemClock.elapsedRealtime();
        if (bytes >= 0 && lastBytes >= 0) g.a().a(bytes - lastBytes, now - lastTime);
        lastBytes = bytes;
        lastTime = now;
    }
}
