package cn.jpush.android.helper;

import cn.jiguang.logging.Logger2;

/**
 * Log of the push features, printed through the core's logger: d/i/v/w/e are internal (debug builds), the doubled
 * forms dd/ii/ww/ee are always printed.
 */
public final class Logger {

    public static void v(String tag, String msg) {
        Logger2.verbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void dd(String tag, String msg) {
        Logger2.debugExternal(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void ii(String tag, String msg) {
        Logger2.infoExternal(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        Logger2.warnWithCause(tag, msg, t);
    }

    public static void ww(String tag, String msg) {
        Logger2.warnExternal(tag, msg);
    }

    public static void ww(String tag, String msg, Throwable t) {
        Logger2.warnExternal(tag, msg + " " + t);
    }

    public static void e(String tag, String msg) {
        Logger2.error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Logger2.errorWithCause(tag, msg, t);
    }

    public static void ee(String tag, String msg) {
        Logger2.errorExternal(tag, msg);
    }

    public static void ee(String tag, String msg, Throwable t) {
        Logger2.errorExternalWithCause(tag, msg, t);
    }
}
