package com.bytedance.tea.crash.runtime;

import android.os.Handler;
import android.os.Looper;
import android.util.Printer;

/**
 * The crash monitor's timer (delayed and repeated tasks on its background thread) and the main Looper's
 * message printer, which tells the begin and end printers when each main-thread message starts and ends.
 */
public final class ScheduledExecutor {
    private static volatile ScheduledExecutor instance;

    private final Handler handler;
    private volatile Printer beginPrinter;
    private volatile Printer endPrinter;

    private ScheduledExecutor() {
        handler = MainHandler.getHandler();
    }

    public static ScheduledExecutor getInstance() {
        if (instance == null) {
            synchronized (ScheduledExecutor.class) {
                if (instance == null) {
                    instance = new ScheduledExecutor();
                }
            }
        }
        return instance;
    }

    public void postDelayed(long delayMillis, Runnable task) {
        handler.postDelayed(task, delayMillis);
    }

    /** Runs the task count times, first after initialMillis, then every intervalMillis. */
    public void scheduleRepeated(long initialMillis, final Runnable task, final int count, final long intervalMillis) {
        handler.postDelayed(new Runnable() {
            private int runs;

            @Override
            public void run() {
                task.run();
                if (++runs < count) {
                    handler.postDelayed(this, intervalMillis);
                }
            }
        }, initialMillis);
    }

    /** Drops the printers and hooks the main Looper's logging to them. */
    public void reset() {
        beginPrinter = null;
        endPrinter = null;
        Looper.getMainLooper().setMessageLogging(x -> {
            Printer printer = x.startsWith(">") ? beginPrinter : endPrinter;
            if (printer != null) {
                printer.println(x);
            }
        });
    }

    public void setBeginPrinter(Printer printer) {
        beginPrinter = printer;
    }

    public void setEndPrinter(Printer printer) {
        endPrinter = printer;
    }
}
