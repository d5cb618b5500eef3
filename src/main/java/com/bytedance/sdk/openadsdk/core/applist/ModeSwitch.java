package com.bytedance.sdk.openadsdk.core.applist;

/** The SDK's working mode: events and tracking are sent only in the default mode (not switched off). */
public final class ModeSwitch {
    private static volatile boolean switchedOff;

    private ModeSwitch() {
    }

    public static boolean isDefaultState() {
        return !switchedOff;
    }

    public static void setSwitchedOff(boolean off) {
        switchedOff = off;
    }
}
