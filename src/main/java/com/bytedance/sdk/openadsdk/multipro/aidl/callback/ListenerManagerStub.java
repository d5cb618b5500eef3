package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;
import com.bytedance.sdk.openadsdk.ITTAppDownloadListener;

/** Base of the listener managers the binder pool hands out: a local binder that answers {@link IListenerManager}. */
public abstract class ListenerManagerStub extends Binder implements IListenerManager {
    public ListenerManagerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void registerRewardVideoListener(String listenerKey, IRewardAdInteractionListener listener) throws RemoteException {
    }

    @Override
    public void executeRewardVideoCallback(String listenerKey, String callbackMethod, boolean rewardVerified, int rewardAmount, String rewardName) throws RemoteException {
    }

    @Override
    public void executeAppDownloadCallback(String listenerKey, String callbackMethod, long currentBytes, long totalBytes, String fileName, String appName) throws RemoteException {
    }

    @Override
    public void registerTTAppDownloadListener(String listenerKey, ITTAppDownloadListener listener) throws RemoteException {
    }

    @Override
    public void unregisterTTAppDownloadListener(String listenerKey, ITTAppDownloadListener listener) throws RemoteException {
    }
}
