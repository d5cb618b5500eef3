package com.alibaba.sdk.android.httpdns.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

public class NetworkManager {

    private String networkInfo = StringFog.decrypt("");
    private final Handler handler;

    NetworkManager() {
        HandlerThread thread = new HandlerThread(StringFog.decrypt(""));
        thread.start();
        this.handler = new NetworkHandler(thread.getLooper());
    }

    private static int getNetworkType(Context context) {
        int netType = 0;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringFog.decrypt(""));
            if (connectivityManager == null) {
                return netType;
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                return 255;
            }
            if (!networkInfo.isAvailable() || !networkInfo.isConnected()) {
                return 255;
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                //wifi network
                netType = 1;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        //4G
                        netType = 4;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        //3G
                        netType = 3;
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        //2G
                        netType = 2;
                        break;
                    default:
                        netType = 0;
                }
            }
        } catch (Exception e) {
            netType = 255;
        }
        return netType;
    }

    private static String getSimOperator2(Context context) {
        try {
            TelephonyManager tManager = (TelephonyManager) context
                    .getSystemService(StringFog.decrypt(""));
            String capsuleInfo = tManager.getSimOperator();
            if (!TextUtils.isEmpty(capsuleInfo)) {
                return capsuleInfo;
            }
        } catch (Throwable e) {
        }
        return String.valueOf(0);
    }

    private static String getWifiSsid(Context context) {
        String ssid = null;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(StringFog.decrypt(""));
            WifiInfo info = wifiManager.getConnectionInfo();
            if (info != null)
                ssid = info.getSSID();
        } catch (Throwable e) {
        }
        return ssid;
    }

    private void updateNetworkInfo(Context context) {
        String currentNetworkInfo;
        int currentNetworkType = getNetworkType(context);

        if (currentNetworkType != 0) {
            switch (currentNetworkType) {
                case 1:
                    currentNetworkInfo = getWifiSsid(context);
                    this.networkInfo = currentNetworkInfo;
                    break;
                case 2:
                case 3:
                case 4:
                    currentNetworkInfo = getSimOperator2(context);
                    this.networkInfo = currentNetworkInfo;
                    break;
                case 0:
                default:
                    break;
            }
        }

        if (TextUtils.isEmpty(this.networkInfo)) {
            this.networkInfo = StringFog.decrypt("");
        }
    }

    void notifyNetworkChanged(Context context) {
        if (context != null) {
            Message msg = Message.obtain();
            msg.obj = context;
            msg.what = 0;
            this.handler.sendMessage(msg);
        }
    }

    String getNetworkInfo() {
        return this.networkInfo;
    }

    @SuppressLint("HandlerLeak")
    private class NetworkHandler extends Handler {

        NetworkHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Context context = (Context) msg.obj;
                    NetworkManager.this.updateNetworkInfo(context);
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }
}
