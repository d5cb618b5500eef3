package com.bytedance.tea.crash.anr;

import android.os.FileObserver;
import android.os.SystemClock;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

public class AnrFileObserver extends FileObserver {

    /**
     * 重新启动监听anr的时间间隔（毫秒）
     */
    private final int resetDelayMs = 5000;
    private final AnrReporter reporter;
    private volatile boolean triggered = true;

    public AnrFileObserver(AnrReporter reporter, String path, int mask) {
        super(path, mask);
        if (reporter == null || TextUtils.isEmpty(path)) {
            throw new IllegalArgumentException(StringFog.decrypt(""));
        }

        this.reporter = reporter;
    }

    @Override
    public void onEvent(int event, String path) {
        if (!triggered) {
            return;
        }

        if (event == FileObserver.CLOSE_WRITE && !TextUtils.isEmpty(path) && path.contains(StringFog.decrypt(""))) {
            if (reporter != null) {
                triggered = false;
                reporter.report(200, StringFog.decrypt("") + path, 80);
                new ResetThread(resetDelayMs).start();
            }
        }
    }

    private final class ResetThread extends Thread {

        private int delayMs;

        ResetThread(int delayMs) {
            this.delayMs = delayMs;
        }

        @Override
        public void run() {
            SystemClock.sleep(delayMs);
            triggered = true;
        }
    }

}
