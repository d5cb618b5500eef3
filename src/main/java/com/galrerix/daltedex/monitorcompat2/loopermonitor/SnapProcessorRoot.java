package com.galrerix.daltedex.monitorcompat2.loopermonitor;

import android.util.Log;

import com.galrerix.daltedex.monitorcompat2.MonitorCompat;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.LinkedList;

class SnapProcessorRoot extends BaseSnapProcessor implements StackTraceSnapshot.SnapMethodProcessor {
    private boolean mHasInAppMethod;

    SnapProcessorRoot(StackTraceSnapshot.SnapMethodProcessorHelper helper, String snapTag) {
        super(helper, snapTag);
    }

    @Override
    public LooperMonitor.LAG_TYPE getType() {
        return LooperMonitor.LAG_TYPE.ROOT;
    }

    @Override
    public String getSnapTag() {
        return StringFog.decrypt("");
    }

    @Override
    public void reset() {
        mHasInAppMethod = false;
    }

    @Override
    public StackTraceElement[] mergeStack(StackTraceElement[] current, StackTraceElement[] previous) {
        if (current == null || previous == null) {
            return null;
        }

        LinkedList<StackTraceElement> mergedMethods = new LinkedList<>();
        boolean foundRoot = false;

        if (previous != null) {

            for (int i = 0; i < Math.min(previous.length, current.length); i++) {
                StackTraceElement previousFrame = previous[previous.length - i - 1];
                StackTraceElement currentFrame = current[current.length - i - 1];
                if (isInAppMethod(previousFrame) && isInAppMethod(currentFrame)) {
                    if (StackTraceSnapshot.isSameMethod(previousFrame, currentFrame)) {
                        foundRoot = true;
                        mHasInAppMethod = true;
                        mergedMethods.addFirst(previousFrame);
                        if (MonitorCompat.get().isDebugLogOn()) {
                            Log.i(StringFog.decrypt(""),
                                    String.format(StringFog.decrypt(""),
                                            previousFrame.getClassName(), previousFrame.getMethodName()));

                        }
                    }

                    break;
                }

                if (previousFrame.equals(currentFrame)) {
                    mergedMethods.addFirst(previousFrame);
                } else {
                    break;
                }
            }
        }

        if (!mHasInAppMethod || !foundRoot || mergedMethods.size() < 2) {
            return null;
        }

        StackTraceElement lastInvalidStack = mergedMethods.get(0);
        StackTraceElement invoker = mergedMethods.get(1);
        if (!isInAppMethod(lastInvalidStack) || isInAppMethod(invoker)) {
            if (MonitorCompat.get().isDebugLogOn()) {
                Log.i(StringFog.decrypt(""),
                        String.format(StringFog.decrypt(""),
                                StackTraceSnapshot.formatMethod(lastInvalidStack),
                                StackTraceSnapshot.formatMethod(invoker)));
            }
        }

        return mergedMethods.toArray(new StackTraceElement[0]);
    }

    @Override
    public String getTraceMsg(StackTraceElement[] snap) {
        if (snap == null || snap.length < 2) {
            return "";
        }

        StackTraceElement stack = snap[0];
        StackTraceElement nextStack = snap[1];

        return String.format(StringFog.decrypt(""),
                stack.getClassName().replace(METHOD_NAME, ""),
                stack.getMethodName(), StackTraceSnapshot.formatMethod(nextStack));
    }

    private boolean isInAppMethod(StackTraceElement stack) {
        return mHelper.getMethodType(stack) == LooperMonitor.METHOD_TYPE.INAPP;
    }
}
