package com.bytedance.tea.crash.anr;

import android.content.Context;

/** The one ANR reporter of the process, started once. */
public final class AnrMonitor {
    private static volatile AnrMonitor instance;

    private final AnrReporter reporter;

    private AnrMonitor(Context context) {
        reporter = new AnrReporter(context);
    }

    public static AnrMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (AnrMonitor.class) {
                if (instance == null) {
                    instance = new AnrMonitor(context);
                }
            }
        }
        return instance;
    }

    public void start() {
        reporter.start();
    }
}
