package anet.channel.f;

import anet.channel.status.NetworkStatusHelper;

/** Tries a preconnect on every network change. */
final class e implements NetworkStatusHelper.INetworkStatusChangeListener {
    @Override
    public void onNetworkStatusChanged(NetworkStatusHelper.NetworkStatus networkStatus) {
        a.a(networkStatus);
    }
}
