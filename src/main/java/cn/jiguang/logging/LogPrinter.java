package cn.jiguang.logging;

import android.util.Log;

import cn.jiguang.internal.JConstants;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class LogPrinter {

    public static void print(String tag, String msg, boolean internalLog, int level, String content) {

        try {
            if (!JConstants.DEBUG_MODE && level < Log.WARN) {
                return;
            }
            if (!JConstants.INTERNAL_USE && internalLog && level < Log.ERROR) {
                return;
            }
			if (level < Log.VERBOSE) {
				return;
			}
			String temp;
			switch (level) {
				case Log.INFO:
					Log.i(StringFog.decrypt("") + tag, StringFog.decrypt("") + msg + StringFog.decrypt("") + content);
					temp = StringFog.decrypt("");
					break;
				case Log.DEBUG:
					Log.d(StringFog.decrypt("") + tag, StringFog.decrypt("") + msg + StringFog.decrypt("") + content);
					temp = StringFog.decrypt("");
					break;
				case Log.VERBOSE:
					Log.v(StringFog.decrypt("") + tag, StringFog.decrypt("") + msg + StringFog.decrypt("") + content);
					temp = StringFog.decrypt("");
					break;
				case Log.WARN:
					Log.w(StringFog.decrypt("") + tag, StringFog.decrypt("") + msg + StringFog.decrypt("") + content);
					temp = StringFog.decrypt("");
					break;
				case Log.ERROR:
					Log.e(StringFog.decrypt("") + tag, StringFog.decrypt("") + msg + StringFog.decrypt("") + content);
					temp = StringFog.decrypt("");
					break;
				default:
					return;
			}
			LogFileWriter.writeToFile(temp, msg, content, null);
		} catch (Throwable e) {
			// logging must never fail the caller
		}
	}
}
