package com.daltedex.lamech.push.thirdparty;

import android.content.Context;

/**
 * Stand-in for the OPPO (HeytapPush) channel, whose vendor SDK is not part of this code: it keeps the
 * channel's settings and never gets a token, as on a phone without the vendor's push service.
 */
public class OPPOPush implements IThirdPartyPush {
    private Context mContext;
    private ThirdPartyPushListener mListener;

    @Override
    public void initialize(Context context) {
        mContext = context;
    }

    @Override
    public void setPushInfo(String appId, String appKey, ThirdPartyPushListener listener) {
        mListener = listener;
    }

    @Override
    public void start() {
    }

    @Override
    public String getToken() {
        return "";
    }

    public void requestNotificationPermission() {
    }
}
