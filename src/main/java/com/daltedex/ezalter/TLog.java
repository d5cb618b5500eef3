package com.daltedex.ezalter;

import android.util.Log;

import java.util.IllegalFormatException;

/** The experiment client's log; messages are format strings. */
class TLog {
    private static String format(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return format;
        }
    }

    static void d(String tag, String format, Object... args) {
        if (EzalterClient.sIsDebugMode) {
            Log.d(tag, format(format, args));
        }
    }

    static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    static void printStackTrace(Throwable t) {
        Log.w("Ezalter", t);
    }
}
