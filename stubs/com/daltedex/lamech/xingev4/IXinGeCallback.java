package com.daltedex.lamech.xingev4;

/** Stand-in for the XinGe (Tencent push) wrapper module (vendor SDK not part of this code): its callback. */
public interface IXinGeCallback {
    void onTokenUpdate(String token);

    void onPassThroughMessageReceived(String message);

    void onNotifyMessageShown(String json);

    void onNotifyMessageClicked(String json);
}
