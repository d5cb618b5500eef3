package com.galrerix.daltedex.monitorcompat2.loopermonitor;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.LinkedList;

class SnapProcessorNormal extends BaseSnapProcessor implements StackTraceSnapshot.SnapMethodProcessor {

    SnapProcessorNormal(StackTraceSnapshot.SnapMethodProcessorHelper helper, String snapTag) {
        super(helper, snapTag);
    }

    @Override
    public LooperMonitor.LAG_TYPE getType() {
        return LooperMonitor.LAG_TYPE.NORMAL;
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
        boolean foundInApp = false;

        if (previous != null) {
            for (int i = 0; i < Math.min(previous.length, current.length); i++) {
                StackTraceElement previousFrame = previous[previous.length - i - 1];
                StackTraceElement currentFrame = current[current.length - i - 1];
                if (!previousFrame.equals(currentFrame)) {
                    mergedMethods.addFirst(previousFrame);
                    break;
                } else {
                    if (isInAppMethod(previousFrame) && isInAppMethod(currentFrame)) {
                        foundInApp = true;
                        mergedMethods.addFirst(previousFrame);
                    } else if (!foundInApp) {
                        mergedMethods.addFirst(previousFrame);
                    }
                }
            }
        }

        return foundInApp && mergedMethods.size() >= 2 ? mergedMethods.toArray(new
                StackTraceElement[0]) : null;
    }

    @Override
    public String getTraceMsg(StackTraceElement[] snap) {
        if (snap == null) {
            return "";
        }

        StackTraceElement stack = snap[0];
        StackTraceElement nextStack = snap[1];

        return String.format(
                StringFog.decrypt(""),
                stack.getClassName().replace(METHOD_NAME, ""),
                stack.getMethodName(), StackTraceSnapshot.formatMethod(nextStack));
    }

    @Override
    public void reset() {

    }

    private boolean isInAppMethod(StackTraceElement stack) {
        return mHelper.getMethodType(stack) == LooperMonitor.METHOD_TYPE.INAPP;
    }
}
