package com.bytedance.tea.crash.util;

import android.util.Log;

import com.bytedance.tea.crash.CrashManager;
import com.valdevan.games.free.merge.building.android.StringFog;

public final class LogUtils {
  public static void info(String content) {
    if (CrashManager.getInstance().isDebug()) {
      Log.i(StringFog.decrypt(""), content);
    }
  }

  public static void error(Throwable th) {
    if (CrashManager.getInstance().isDebug()) {
      Log.e(StringFog.decrypt(""), StringFog.decrypt(""), th);
    }
  }

  public static void warn(Throwable th) {
    if (CrashManager.getInstance().isDebug()) {
      Log.w(StringFog.decrypt(""), StringFog.decrypt(""), th);
    }
  }
}
