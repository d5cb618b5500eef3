package com.bytedance.tea.crash.anr;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;

/**
 * anr监听线程
 *
 */
public class AnrWatchdog implements Runnable {

    private final AnrReporter reporter;
    private long lastModified;
    private volatile boolean reported = false;


    AnrWatchdog(AnrReporter reporter) {
        this.reporter = reporter;
        lastModified = readLastModified();
        com.bytedance.tea.crash.runtime.TimerUtils.init(2L);
        com.bytedance.tea.crash.runtime.ScheduledExecutor.getInstance().postDelayed(4500L, resetTask);

        com.bytedance.tea.crash.runtime.ScheduledExecutor.getInstance().scheduleRepeated(5000L, this, 40, 5000L);
    }

    @Override
    public void run() {
        if (reported) {
            return ;
        }
        String anrLog = null;
        int anrType = 100;
        if (hasAnrFile()) {
            anrType = 200;
            anrLog = StringFog.decrypt("");
        }
        boolean ok = reporter.report(anrType, anrLog, 25);
        if (ok) {
            reported = true;
        }
    }

    private Runnable resetTask = new Runnable() {

        @Override
        public void run() {
            reported = false;
        }

    };


    private long readLastModified() {
        File log = new File(StringFog.decrypt(""));
        return (log.exists()) ? log.lastModified() : 0;
    }

    private boolean hasAnrFile() {
        File log = new File(StringFog.decrypt(""));
        if (!log.exists() || !log.canRead()) {
            return false;
        }
        return true;
    }
}
