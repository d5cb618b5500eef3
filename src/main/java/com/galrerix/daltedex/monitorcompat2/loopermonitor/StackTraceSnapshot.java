package com.galrerix.daltedex.monitorcompat2.loopermonitor;

import android.os.Looper;
import android.util.Log;

import com.galrerix.daltedex.monitorcompat2.MonitorCompat;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Locale;

class StackTraceSnapshot {
    private SnapMethodProcessor mSnapMethodProcessor;
    private long mLastSnapMsgId;
    private StackTraceElement[] mLastStackTrace;
    private int mSnapMethodLagCount;
    private static String WORK_METHOD_NAME;
    private long mSnapMethodLagStartTime;
    private long mSnapMethodLagLastTime;
    private Looper mLooperToMonitor;

    StackTraceSnapshot(Looper looper, SnapMethodProcessor processor, String workClassName) {
        mLooperToMonitor = looper;
        mSnapMethodProcessor = processor;
        WORK_METHOD_NAME = workClassName;
    }

    long getMsgId() {
        return mLastSnapMsgId;
    }

    long getLagAtLeast() {
        return mSnapMethodLagLastTime - mSnapMethodLagStartTime;
    }

    int getCount() {
        return mSnapMethodLagCount;
    }

    LooperMonitor.LAG_TYPE getType() {
        return mSnapMethodProcessor.getType();
    }

    static boolean isSameMethod(StackTraceElement a, StackTraceElement b) {
        return a.getClassName().equals(b.getClassName()) && a.getMethodName().equals(b.getMethodName());
    }

    static String formatMethod(StackTraceElement e) {
        return String.format(Locale.US, StringFog.decrypt(""), e.getClassName().replace(WORK_METHOD_NAME, ""), e.getMethodName(), e.getLineNumber());
    }

    void reset() {
        if (MonitorCompat.get().isDebugLogOn()) {
            Log.i(StringFog.decrypt(""), StringFog.decrypt("") + mSnapMethodProcessor.getSnapTag());
        }
        mLastSnapMsgId = 0;
        mSnapMethodLagCount = 0;
        mSnapMethodLagStartTime = 0;
        mSnapMethodLagLastTime = 0;
        mLastStackTrace = null;
        mSnapMethodProcessor.reset();
    }

    void restart(long time) {
        reset();
        snap(time, mLastSnapMsgId, false);
    }

    boolean hasStarted() {
        return mSnapMethodLagCount > 0;
    }

    void start(long startTime) {
        mSnapMethodLagStartTime = startTime;
    }

    boolean snap(long time, long msgId, boolean incPossible) {
        if (MonitorCompat.get().isDebugLogOn()) {
            Log.d(StringFog.decrypt(""), String.format(StringFog.decrypt(""), msgId, time, incPossible));
        }
        if (!hasStarted()) {
            start(time);
        }

        if (MonitorCompat.get().isDebugLogOn() && mLastSnapMsgId != msgId) { //is now new msgId
            Log.i(StringFog.decrypt(""), String.format(StringFog.decrypt(""), msgId, time));
        }
        mLastSnapMsgId = msgId;

        StackTraceElement[] stackTrace = mLooperToMonitor.getThread().getStackTrace();

        boolean isFatal = false;
        if (mLastStackTrace == null) {
            mLastStackTrace = stackTrace;
            mSnapMethodLagCount = 1;
        } else {
            StackTraceElement[] newTrace = mSnapMethodProcessor.mergeStack(mLastStackTrace, stackTrace);
            isFatal = newTrace == null;
            if (newTrace != null) {
                mLastStackTrace = newTrace;
                ++mSnapMethodLagCount;
                if (MonitorCompat.get().isDebugLogOn()) {
                    Log.i(StringFog.decrypt(""), String.format(StringFog.decrypt(""), mSnapMethodLagCount, isFatal, newTrace.length, newTrace.length > 0? StackTraceSnapshot.formatMethod(newTrace[0]):"", newTrace.length > 1? StackTraceSnapshot.formatMethod(newTrace[newTrace.length - 1]):""));
                }
            } else if (MonitorCompat.get().isDebugLogOn()) {
                Log.i(StringFog.decrypt(""), String.format(StringFog.decrypt(""), mSnapMethodLagCount, isFatal));
            }
            if (!isFatal) {
                mSnapMethodLagLastTime = time;
                if (incPossible) {
                    isFatal = true;
                }
            }
        }
        return isFatal;
    }

    boolean shouldDump(long msgId) {
        if (msgId != mLastSnapMsgId) {
            return false;
        }
        if (mSnapMethodLagCount > 1) {
            return true;
        }
        return false;
    }

    String getDumpMsg() {
        return String.format(Locale.US, StringFog.decrypt(""), mSnapMethodProcessor.getSnapTag(), mLastSnapMsgId, (mSnapMethodLagLastTime - mSnapMethodLagStartTime) / 1000000.0, mSnapMethodProcessor.getTraceMsg(mLastStackTrace));
    }

    String getStartMsg() {
        return String.format(Locale.US, StringFog.decrypt(""), mSnapMethodProcessor.getSnapTag(), mLastSnapMsgId, mSnapMethodProcessor.getTraceMsg(mLastStackTrace));
    }

    StackTraceElement[] getLastStackTrace() {
        return mLastStackTrace;
    }

    interface SnapMethodProcessor {
        StackTraceElement[] mergeStack(StackTraceElement[] from, StackTraceElement[] to);
        String getTraceMsg(StackTraceElement[] from);
        String getSnapTag();
        void reset();
        LooperMonitor.LAG_TYPE getType();
    }

    interface SnapMethodProcessorHelper {
        LooperMonitor.METHOD_TYPE getMethodType(StackTraceElement trace);
    }

}
