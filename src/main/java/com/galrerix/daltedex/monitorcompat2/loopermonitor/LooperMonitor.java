package com.galrerix.daltedex.monitorcompat2.loopermonitor;

import android.content.Context;

import com.galrerix.daltedex.monitorcompat2.IMonitorConfig;

/**
 * Public face of the main-looper monitor: its settings, the kinds of lag and of method it reports.
 */
public class LooperMonitor {

    public enum LAG_TYPE { NORMAL, API, ROOT, FREEZE }

    public enum METHOD_TYPE { INAPP, INAPP_WILDCARD, SYSTEM }

    /** Thresholds in milliseconds (usage in percent); the debug mode may override them from a file. */
    public static class Config {
        public int samplingInterval = 50;
        public int logThreshold = 100;
        public int methodLagThreshold = 200;
        public int recentUsageThreshold = 90;
        public int recentUsageInterval = 5000;
        public String workspaceDirPath = "";
    }

    private final LooperMonitorImpl mImpl;

    public LooperMonitor(Context context, Config config, IMonitorConfig monitorConfig,
                         LooperMonitorCallback callback, boolean debugMode) {
        mImpl = new LooperMonitorImpl(context, config, monitorConfig, callback, debugMode);
    }

    public void start() {
        mImpl.start();
    }

    public void stop() {
        mImpl.stop();
    }

    public void resume() {
        mImpl.resume();
    }

    public void pause() {
        mImpl.pause();
    }
}
