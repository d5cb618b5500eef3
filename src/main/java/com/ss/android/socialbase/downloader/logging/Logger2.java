package com.ss.android.socialbase.downloader.logging;

import android.text.TextUtils;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;

public class Logger2 {
    /**
     * Levels follow android.util.Log priorities, verbose 2 up to error 6; the default 4 suppresses
     * verbose and debug.
     */
    private static int level = 4;
    private static LogListener listener;

    public static void setLevel(int i) {
        level = i;
    }

    public static boolean isDebugEnabled() {
        return level <= 3;
    }

    public static void verbose(String str, String str2) {
        // Verbose skips buildTag and the listener, so its tag goes to Log unprefixed.
        if (str2 != null && level <= 2) {
            Log.v(str, str2);
        }
    }

    public static void debug(String str) {
        debug(StringFog.decrypt("fQ5PCFhaBFwDQ3oMUVBdQg=="), str);
    }

    /**
     * Any non-empty tag gets the fixed prefix; null or empty falls back to the default tag alone.
     */
    public static String buildTag(String str) {
        if (!TextUtils.isEmpty(str)) {
            return StringFog.decrypt("fQ5PCFhaBFwDQxs=") + str;
        }
        return StringFog.decrypt("fQ5PCFhaBFwDQ3oMUVBdQg==");
    }

    public static void debug(String str, String str2) {
        if (str2 != null && level <= 3) {
            Log.d(buildTag(str), str2);
        }
    }

    public static void debug(String str, String str2, Throwable th) {
        // Logged when either message or throwable is present, so a null message with a throwable
        // still prints.
        if ((str2 != null || th != null) && level <= 3) {
            Log.d(buildTag(str), str2, th);
        }
    }

    public static void info(String str, String str2) {
        if (str2 != null) {
            if (level <= 4) {
                Log.i(buildTag(str), str2);
            }
            // The listener is read into a local once so a concurrent reset to null between check
            // and call cannot throw.
            LogListener logListener = listener;
            // The listener runs regardless of level, so it sees info, warn and error messages even
            // when Log output is suppressed.
            if (logListener != null) {
                logListener.onInfo(buildTag(str), str2);
            }
        }
    }

    public static void warn(String str, String str2) {
        if (str2 != null) {
            if (level <= 5) {
                Log.w(buildTag(str), str2);
            }
            LogListener logListener = listener;
            if (logListener != null) {
                logListener.onWarn(buildTag(str), str2);
            }
        }
    }

    public static void error(String str, String str2) {
        if (str2 != null) {
            if (level <= 6) {
                Log.e(buildTag(str), str2);
            }
            LogListener logListener = listener;
            if (logListener != null) {
                logListener.onError(buildTag(str), str2);
            }
        }
    }

    public static void error(String str, String str2, Throwable th) {
        if (str2 != null || th != null) {
            if (level <= 6) {
                Log.e(buildTag(str), str2, th);
            }
            LogListener logListener = listener;
            if (logListener != null) {
                logListener.onError(buildTag(str), str2, th);
            }
        }
    }

    public static abstract class LogListener {
        public void onInfo(String str, String str2) {
        }

        public void onError(String str, String str2, Throwable th) {
        }

        public void onError(String str, String str2) {
        }

        public void onWarn(String str, String str2) {
        }
    }
}
