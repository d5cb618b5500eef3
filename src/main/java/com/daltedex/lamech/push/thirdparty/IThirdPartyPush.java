package com.daltedex.lamech.push.thirdparty;

import android.content.Context;

/** One vendor push channel. */
public interface IThirdPartyPush {
    void initialize(Context context);

    void setPushInfo(String appId, String appKey, ThirdPartyPushListener listener);

    void start();

    String getToken();
}
