package com.heytap.mcssdk.utils;

import android.util.Log;

/** The push SDK's log. */
public final class LogUtil {
  private static final String TAG = "mcssdk";

  private LogUtil() {
  }

  public static void d(String msg) {
    Log.d(TAG, msg);
  }

  public static void e(String msg) {
    Log.e(TAG, msg);
  }
}
