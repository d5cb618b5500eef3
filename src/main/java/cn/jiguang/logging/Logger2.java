package cn.jiguang.logging;

import android.util.Log;

import cn.jiguang.internal.JConstants;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class Logger2 {

    public static void verbose(String msg, String content) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, true, Log.VERBOSE, content);
    }

    public static void debug(String msg, String content) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, true, Log.DEBUG, content);
    }

    public static void debug(String msg, String content, Throwable t) {
        debug(msg, content + "\n" + Log.getStackTraceString(t));
    }

    public static void fatal(String msg, String content, Throwable t) {
        errorExternalWithCause(msg, content, t);
        if (JConstants.INTERNAL_USE) {
            throw new RuntimeException(t);
        }
    }
	
	public static void info(String msg, String content) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, true, Log.INFO, content);
    }

    public static void warn(String msg, String content) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, true, Log.WARN, content);
    }
	
	public static void warnWithCause(String msg, String content, Throwable t) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, true, Log.WARN, content);
    }

    public static void error(String msg, String content) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, true, Log.ERROR, content);
    }

    public static void errorWithCause(String msg, String content, Throwable t) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, true, Log.ERROR, content);
    }

    public static void debugExternal(String msg, String content) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, false, Log.DEBUG, content);
    }

    public static void infoExternal(String msg,String content) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, false, Log.INFO, content);
    }

    public static void warnExternal(String msg,String content) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, false, Log.WARN, content);
    }

    public static void errorExternal(String msg, String content) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, false, Log.ERROR, content);
    }

    public static void errorExternalWithCause(String msg, String content, Throwable t) {
        LogPrinter.print(StringFog.decrypt("cyJXFFE="), msg, false, Log.ERROR, content);
    }

    public static void d(String msg, String content) {
        debug(msg, content);
    }

    public static void i(String msg, String content) {
        info(msg, content);
    }

    public static void w(String msg, String content) {
        warn(msg, content);
    }

    public static void ww(String msg, String content) {
        warnExternal(msg, content);
    }

    public static void e(String msg, String content, Throwable t) {
        errorWithCause(msg, content, t);
    }

    public static void ee(String msg, String content) {
        errorExternal(msg, content);
    }
}
