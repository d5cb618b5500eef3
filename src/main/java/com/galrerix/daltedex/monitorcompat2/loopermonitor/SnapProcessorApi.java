package com.galrerix.daltedex.monitorcompat2.loopermonitor;

import android.util.Log;

import com.galrerix.daltedex.monitorcompat2.MonitorCompat;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.LinkedList;

class SnapProcessorApi extends BaseSnapProcessor implements StackTraceSnapshot.SnapMethodProcessor {

    SnapProcessorApi(StackTraceSnapshot.SnapMethodProcessorHelper helper, String snapTag) {
        super(helper, snapTag);
    }

    @Override
    public LooperMonitor.LAG_TYPE getType() {
        return LooperMonitor.LAG_TYPE.API;
    }

    @Override
    public String getSnapTag() {
        return StringFog.decrypt("");
    }

    @Override
    public StackTraceElement[] mergeStack(StackTraceElement[] current, StackTraceElement[] previous) {
        if (current == null || previous == null) {
            return null;
        }

        LinkedList<StackTraceElement> mergedMethods = new LinkedList<>();
        int length = Math.min(previous.length, current.length);

        for (int i = 0; i < length; i++) {
            StackTraceElement previousFrame = previous[previous.length - i - 1];
            StackTraceElement currentFrame = current[current.length - i - 1];

            if (StackTraceSnapshot.isSameMethod(previousFrame, currentFrame)) {
                mergedMethods.addFirst(previousFrame);
            } else {
                break;
            }
        }

        StackTraceElement lastInvalidStack = null;
        while(mergedMethods.size() > 1 && !isInAppMethod(mergedMethods.get(0))) {
            lastInvalidStack = mergedMethods.removeFirst();
        }
        if (mergedMethods.size() < 2 || lastInvalidStack == null) {
            return null;
        }

        mergedMethods.addFirst(lastInvalidStack);
        StackTraceElement invoker = mergedMethods.get(1);
        if (!isInAppMethod(invoker) || isInAppMethod(lastInvalidStack)) {
            if (MonitorCompat.get().isDebugLogOn()) {
                Log.i(StringFog.decrypt(""), String.format(
                        StringFog.decrypt(""),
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

        StackTraceElement lastInvalidMethodStack = snap[0];
        StackTraceElement invoker = snap[1];
        if (!isInAppMethod(invoker)) {
            return String.format(StringFog.decrypt(""), invoker.getClassName(), invoker.getMethodName());
        } else {
            return String.format(StringFog.decrypt(""), lastInvalidMethodStack.getClassName(),
                    lastInvalidMethodStack.getMethodName(), StackTraceSnapshot.formatMethod(invoker));
        }
    }

    @Override
    public void reset() {

    }

    private boolean isInAppMethod(StackTraceElement stack) {
        LooperMonitor.METHOD_TYPE type = mHelper.getMethodType(stack);
        return type == LooperMonitor.METHOD_TYPE.INAPP || type == LooperMonitor.METHOD_TYPE.INAPP_WILDCARD;
    }
}
