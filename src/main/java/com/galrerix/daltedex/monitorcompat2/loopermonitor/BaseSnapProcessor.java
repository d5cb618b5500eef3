package com.galrerix.daltedex.monitorcompat2.loopermonitor;

abstract class BaseSnapProcessor {
    protected final StackTraceSnapshot.SnapMethodProcessorHelper mHelper;
    /** The monitored method (class-name prefix) this processor samples; dropped from printed frames. */
    protected final String METHOD_NAME;

    BaseSnapProcessor(StackTraceSnapshot.SnapMethodProcessorHelper helper, String snapTag) {
        mHelper = helper;
        METHOD_NAME = snapTag;
    }
}
