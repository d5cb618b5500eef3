package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

/** The listener manager a video screen reaches through the binder pool: it hands the screen's events to the listeners registered under a key. */
public interface IListenerManager extends IInterface {
    String DESCRIPTOR = "com.bytedance.sdk.openadsdk.IListenerManager";

    void registerRewardVideoListener(String listenerKey, IRewardAdInteractionListener listener) throws RemoteException;

    void executeRewardVideoCallback(String listenerKey, String callbackMethod, boolean rewardVerified, int rewardAmount, String rewardName) throws RemoteException;

    void executeAppDownloadCallback(String listenerKey, String callbackMethod, long currentBytes, long totalBytes, String fileName, String appName) throws RemoteException;

    void registerTTAppDownloadListener(String listenerKey, ITTAppDownloadListener listener) throws RemoteException;

    void unregisterTTAppDownloadListener(String listenerKey, ITTAppDownloadListener listener) throws RemoteException;
}
