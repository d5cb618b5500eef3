package anet.channel.util;

import android.util.Log;

/** The anet channel's log: a tag, a message, the request sequence and key/value pairs, on the Android log. */
public class ALog {
    private ALog() {
    }

    private static String format(String msg, String seq, Object... kvs) {
        StringBuilder sb = new StringBuilder();
        if (seq != null) sb.append('[').append(seq).append("] ");
        if (msg != null) sb.append(msg);
        for (int i = 0; kvs != null && i + 1 < kvs.length; i += 2) {
            sb.append(' ').append(kvs[i]).append('=').append(kvs[i + 1]);
        }
        return sb.toString();
    }

    public static void i(String tag, String msg, String seq, Object... kvs) {
        Log.i(tag, format(msg, seq, kvs));
    }

    public static void w(String tag, String msg, String seq, Object... kvs) {
        Log.w(tag, format(msg, seq, kvs));
    }

    public static void e(String tag, String msg, String seq, Object... kvs) {
        Log.e(tag, format(msg, seq, kvs));
    }

    public static void e(String tag, String msg, String seq, Throwable t, Object... kvs) {
        Log.e(tag, format(msg, seq, kvs), t);
    }
}
