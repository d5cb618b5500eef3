package com.ta.utdid2.b.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;

public class NetworkUtils {
  private static ConnectivityManager connectivityManager;
  private static final int[] FAST_SUBTYPES = { TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
      TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, };

  public static boolean isNetworkConnected(Context context) {
    boolean connected = false;
    ConnectivityManager conman = getConnectivityManager(context);
    if (conman != null) {
      try {
        NetworkInfo net = conman.getActiveNetworkInfo();
        if (net != null) {
          connected = net.isConnected();
        }
      } catch (Exception e) {
        Log.e(StringFog.decrypt(""), e.toString());
      }
    } else {
      Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
    }
    return connected;
  }

  /** The active network is Wi-Fi. */
  public static boolean isWifi(Context context) {
    ConnectivityManager conman = getConnectivityManager(context);
    NetworkInfo net = conman == null ? null : conman.getActiveNetworkInfo();
    return net != null && net.isConnected() && net.getType() == ConnectivityManager.TYPE_WIFI;
  }

  public static boolean isFastMobileNetwork(Context context) {
    boolean isFastNetwork = false;

    ConnectivityManager conman = getConnectivityManager(context);
    if (conman != null) {
        try {
            NetworkInfo net = conman.getActiveNetworkInfo();
            if (net != null) {
                int subType = net.getSubtype();

                if (ReflectedConfig.DEBUG) {
                    Log.d(StringFog.decrypt(""),
                            new StringBuilder(StringFog.decrypt("")).append(subType).append(StringFog.decrypt("")).append(net.getSubtypeName()).toString());
                }

                for (int type : FAST_SUBTYPES) {
                    if (type == subType) {
                        isFastNetwork = true;
                        break;
                    }
                }
            } else {
                Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
            }
        } catch (Exception e) {
            Log.e(StringFog.decrypt(""), e.toString());
        }
    } else {
        Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
    }
    return isFastNetwork;
  }

    public static ConnectivityManager getConnectivityManager(Context context) {
    if (context == null) {
      Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
      return null;
    }

    if (connectivityManager == null) {
      connectivityManager = (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
    }
    return connectivityManager;
  }
}
