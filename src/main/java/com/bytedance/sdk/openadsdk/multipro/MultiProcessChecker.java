package com.bytedance.sdk.openadsdk.multipro;

/** Whether the SDK shares its state across processes through the provider; this app runs it in one process. */
public final class MultiProcessChecker {
    private MultiProcessChecker() {
    }

    public static boolean isMultiProcess() {
        return false;
    }
}
