package com.galrerix.daltedex.monitorcompat2.loopermonitor;

/**
 * Receives what the main-looper monitor finds.
 */
public interface LooperMonitorCallback {

    LooperMonitor.METHOD_TYPE getMethodType(StackTraceElement element);

    void onLogMsg(int priority, String msg);

    void onMainLooperMessageStarted(long msgId);

    void onMainLooperMessageFinished(long msgId);

    void onMethodLag(long msgId, LooperMonitor.LAG_TYPE type, StackTraceElement[] stack, double lagMills);

    void onRecentUsage(int usage);
}
