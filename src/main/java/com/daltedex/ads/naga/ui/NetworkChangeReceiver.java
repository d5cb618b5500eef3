package com.daltedex.ads.naga.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Listens to network changes: below API level 21 as a registered BroadcastReceiver,
 * from API level 21 on through a {@link ConnectivityManager.NetworkCallback}.
 */
public final class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     *  Receiver registered below API level 21, created at most once
     */
    public static NetworkChangeReceiver instance;
    public static NetworkAvailableCallback connectionCallback;

    /**
     * Registers NetworkAvailableCallback or NetworkChangeReceiver based on Build.VERSION
     */
    public static void register(Context context) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (connectionCallback == null) {
                connectionCallback = new NetworkAvailableCallback();
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringFog.decrypt(""));
                NetworkRequest request = new NetworkRequest.Builder()
                        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                        .build();
                if(cm != null) {
                    cm.registerNetworkCallback(request, connectionCallback);
                }
            }
        } else {
            if (instance == null) {
                instance = new NetworkChangeReceiver();
                try {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(StringFog.decrypt(""));
                    context.registerReceiver(instance, intentFilter);
                } catch (IllegalArgumentException e) {
                    instance = null;
                }
            }
        }
    }


    @Override
    public void onReceive(final Context context, Intent intent) {
        NetworkType networkType = NagaUtils.getNetworkType(context);
        String message = StringFog.decrypt("") + networkType;
        if (networkType == NetworkType.NONE) {
            MainThread.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // check if network is available again
                    if (NagaUtils.getNetworkType(context) != NetworkType.NONE) {
                        MainThread.post(new CacheRefreshTask());
                    }
                }
            }, 8000);

        } else {
            MainThread.post(new CacheRefreshTask());
        }
    }

    public static class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(Network network) {
            // run the cache refresh task once a network becomes available
            MainThread.post(new CacheRefreshTask());
        }
    }
}
