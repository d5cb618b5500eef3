package anet.channel.status;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anet.channel.GlobalAppRuntimeInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the anet channel engine's network status (outside code): asks the ConnectivityManager and tells its listeners of each change. */
public class NetworkStatusHelper {
    public enum NetworkStatus {
        NONE, WIFI, MOBILE;

        public String getType() {
            return name();
        }
    }

    public interface INetworkStatusChangeListener {
        void onNetworkStatusChanged(NetworkStatus status);
    }

    private static final List<INetworkStatusChangeListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized void addStatusChangeListener(INetworkStatusChangeListener listener) {
        if (listeners.isEmpty()) {
            GlobalAppRuntimeInfo.getContext().registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    for (INetworkStatusChangeListener l : listeners) l.onNetworkStatusChanged(getStatus());
                }
            }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        listeners.add(listener);
    }

    public static NetworkStatus getStatus() {
        ConnectivityManager cm = (ConnectivityManager) GlobalAppRuntimeInfo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NetworkStatus.NONE;
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkStatus.WIFI : NetworkStatus.MOBILE;
    }

    public static boolean isConnected() {
        return getStatus() != NetworkStatus.NONE;
    }
}
