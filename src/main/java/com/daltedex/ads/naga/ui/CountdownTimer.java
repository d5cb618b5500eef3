package com.daltedex.ads.naga.ui;

import android.os.Handler;
import android.os.Looper;

public class CountdownTimer {
    public long remaining;
    public long savedRemaining;
    public Runnable ticker;
    public CountdownTimer.TickListener tickListener;
    public Handler handler;

    public CountdownTimer() {
        this.ticker = new Runnable() {
            @Override
            public void run() {
                if (remaining <= 0L) {
                    tickListener.onFinish();
                } else if (remaining < 1000L) {
                    handler.postDelayed(this, remaining);
                    tickListener.onTick(remaining);
                    remaining = 0L;
                } else {
                    handler.postDelayed(this, 1000L);
                    tickListener.onTick(remaining);
                    remaining -= 1000L;
                }

            }
        };
        this.handler = new Handler(Looper.getMainLooper());
    }

    public void stop() {
        this.remaining = 0L;
        this.savedRemaining = 0L;
        this.handler.removeCallbacks(this.ticker);
    }

    public void resume() {
        if (this.remaining > 0L && this.savedRemaining > 0L) {
            this.remaining = this.savedRemaining;
            this.handler.removeCallbacks(ticker);
            this.ticker.run();
        }
    }

    public interface TickListener {
        void onTick(long remaining);

        void onFinish();
    }
}
