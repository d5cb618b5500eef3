package com.daltedex.lamech.mipushw;

/** Stand-in for the Xiaomi push wrapper module (vendor SDK not part of this code): its callback. */
public interface IXiaomiPushCallback {
    void onTokenUpdate(String token);

    void onPassThroughMessageReceived(String id, String message);

    void onNotifyMessageReceived(String message);

    void onNotifyMessageClicked(String message);
}
