package com.bytedance.tea.crash.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bytedance.tea.crash.upload.UploadConfig;
import com.valdevan.games.free.merge.building.android.StringFog;

public final class NetworkUtils2 {
  public static String getNetworkName(Context context) {
    return getNetworkTypeName(getNetworkType2(context));
  }

  public static String getNetworkTypeName(UploadConfig.NetworkType networkType) {
    String str = "";
    try {
      switch (networkType) {
        case WIFI:
          str = StringFog.decrypt("");
          break;
        case MOBILE_2G:
          str = StringFog.decrypt("");
          break;
        case MOBILE_3G:
          str = StringFog.decrypt("");
          break;
        case MOBILE_4G:
          str = StringFog.decrypt("");
          break;
        case MOBILE:
          str = StringFog.decrypt("");
          break;
        default:
      }
    } catch (Exception exception) {}

    return str;
  }

  private static UploadConfig.NetworkType getNetworkType2(Context context) {
    try {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
      if (connectivityManager == null) {
        return UploadConfig.NetworkType.NONE;
      }

      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      if (networkInfo == null || !networkInfo.isAvailable()) {
        return UploadConfig.NetworkType.NONE;
      }

      int type = networkInfo.getType();

      if (1 == type) {
        return UploadConfig.NetworkType.WIFI;
      }

      if (type == 0) {
        switch (((TelephonyManager) context.getSystemService(StringFog.decrypt(""))).getNetworkType()) {
          case 3:
          case 5:
          case 6:
          case 8:
          case 9:
          case 10:
          case 12:
          case 14:
          case 15:
            return UploadConfig.NetworkType.MOBILE_3G;
          case 13:
            return UploadConfig.NetworkType.MOBILE_4G;
        }

        return UploadConfig.NetworkType.MOBILE;
      }

      return UploadConfig.NetworkType.MOBILE;
    } catch (Throwable th) {
      return UploadConfig.NetworkType.MOBILE;
    }
  }

  public static boolean isNetworkAvailable(Context context) {
    boolean state = false;
    try {
      ConnectivityManager connect =
          (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
      if (connect == null) {
        return false;
      }

      NetworkInfo networkInfo = connect.getActiveNetworkInfo();

      if (networkInfo != null && networkInfo.isAvailable()) {
        state = true;
      }
    } catch (Exception exception) {}

    return state;
  }
}
