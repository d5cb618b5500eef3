package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.RemoteManager;

/** Gives the independent process's store when one is bound; downloads run in this process here, so none is. */
public class RemoteManagerProvider {
    private static volatile RemoteManager sRemote;

    public static void setRemoteManager(RemoteManager remote) {
        sRemote = remote;
    }

    public static RemoteManager getRemoteManager(boolean independent) {
        return independent ? sRemote : null;
    }
}
