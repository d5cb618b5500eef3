package com.taobao.accs.utl;

import android.util.Log;

/** The ACCS log: a tag, a message and key/value pairs, printed from a level up. */
public final class ALog {
    public enum Level { V, D, I, W, E }

    private static volatile Level level = Level.I;

    private ALog() {
    }

    public static void setLevel(Level l) {
        level = l;
    }

    public static boolean isPrintLog(Level l) {
        return l.ordinal() >= level.ordinal();
    }

    private static String format(String msg, Object... kv) {
        StringBuilder sb = new StringBuilder(msg == null ? "" : msg);
        for (int i = 0; kv != null && i < kv.length; i += 2) {
            sb.append(' ').append(kv[i]);
            if (i + 1 < kv.length) sb.append('=').append(kv[i + 1]);
        }
        return sb.toString();
    }

    public static void d(String tag, String msg, Object... kv) {
        if (isPrintLog(Level.D)) Log.d(tag, format(msg, kv));
    }

    public static void i(String tag, String msg, Object... kv) {
        if (isPrintLog(Level.I)) Log.i(tag, format(msg, kv));
    }

    public static void w(String tag, String msg, Object... kv) {
        if (isPrintLog(Level.W)) Log.w(tag, format(msg, kv));
    }

    public static void e(String tag, String msg, Object... kv) {
        if (isPrintLog(Level.E)) Log.e(tag, format(msg, kv));
    }
}
