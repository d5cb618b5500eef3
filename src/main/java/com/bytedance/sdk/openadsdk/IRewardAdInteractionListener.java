package com.bytedance.sdk.openadsdk;

import android.os.IInterface;
import android.os.RemoteException;

/** A rewarded video ad's listener as the listener manager holds it (in a RemoteCallbackList). */
public interface IRewardAdInteractionListener extends IInterface {
    void onAdShow() throws RemoteException;

    void onAdClose() throws RemoteException;

    void onVideoComplete() throws RemoteException;

    void onVideoError() throws RemoteException;

    void onAdVideoBarClick() throws RemoteException;

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) throws RemoteException;

    void onSkippedVideo() throws RemoteException;

    void onDestroy() throws RemoteException;
}
