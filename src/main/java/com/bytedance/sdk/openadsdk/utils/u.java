package com.bytedance.sdk.openadsdk.utils;

/** Short names of the ad SDK's log ({@link Logger2}): b = debug, c = info, e = error. */
public class u {
    public static void b(String msg) {
        Logger2.log(msg);
    }

    public static void b(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void b(String tag, String msg, Throwable t) {
        Logger2.debug(tag, msg + ": " + t);
    }

    public static void c(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    public static void c(String tag, String msg, Throwable t) {
        Logger2.info(tag, msg, t);
    }

    /** Whether the SDK logs. */
    public static boolean c() {
        return Logger2.isLogEnabled();
    }
}
