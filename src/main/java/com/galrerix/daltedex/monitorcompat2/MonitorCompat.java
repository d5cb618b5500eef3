package com.galrerix.daltedex.monitorcompat2;

import android.content.Context;

import com.galrerix.daltedex.monitorcompat2.loopermonitor.LooperMonitor;
import com.galrerix.daltedex.monitorcompat2.loopermonitor.LooperMonitorCallback;
import com.galrerix.daltedex.monitorcompat2.processmonitor.ProcessAliveDurationRecorderPlanA;
import com.galrerix.daltedex.monitorcompat2.processmonitor.ProcessAliveDurationRecorderPlanB;

/**
 * Entry of the monitors: the main-looper lag monitor and the process-alive-duration recorder.
 */
public final class MonitorCompat {
    private static final MonitorCompat INSTANCE = new MonitorCompat();

    private boolean mDebugLogOn;
    private LooperMonitor mLooperMonitor;

    private MonitorCompat() {
    }

    public static MonitorCompat get() {
        return INSTANCE;
    }

    /**
     * Starts the process-alive recorder (plan A or B) and the main-looper lag monitor.
     */
    public synchronized void init(Context context, IMonitorConfig config, LooperMonitorCallback callback,
                                  boolean debug, boolean processPlanB) {
        if (mLooperMonitor != null) {
            return;
        }
        Context app = context.getApplicationContext();
        mDebugLogOn = debug;
        ProcessInitCountHelper initHelper = new ProcessInitCountHelper(app);
        initHelper.onProcessInit();
        if (processPlanB) {
            ProcessAliveDurationRecorderPlanB.init(app, config, initHelper);
        } else {
            ProcessAliveDurationRecorderPlanA.init(app, config, initHelper);
        }
        LooperMonitor.Config lagConfig = new LooperMonitor.Config();
        lagConfig.workspaceDirPath = app.getFilesDir().getAbsolutePath();
        mLooperMonitor = new LooperMonitor(app, lagConfig, config, callback, debug);
        mLooperMonitor.start();
    }

    public boolean isDebugLogOn() {
        return mDebugLogOn;
    }

    /** The app came to the front: sampling resumes. */
    public void monitorAppLagOnResume() {
        if (mLooperMonitor != null) {
            mLooperMonitor.resume();
        }
    }

    /** The app went to the background: sampling pauses. */
    public void monitorAppLagOnPause() {
        if (mLooperMonitor != null) {
            mLooperMonitor.pause();
        }
    }
}
