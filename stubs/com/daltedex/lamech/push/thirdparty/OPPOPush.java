package com.daltedex.lamech.push.thirdparty;

import android.content.Context;

import com.daltedex.lamech.push.Channel;
import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

/**
 * Stand-in for the OPPO (HeytapPush) channel, whose vendor SDK is not part of this code: it keeps the
 * channel's settings and never gets a token, as on a phone without the vendor's push service. The messages
 * the SDK's PushService receives (com.heytap.mcssdk) go to the channel's listener.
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
        PushManager.getInstance().setPushCallback((context, message) -> {
            if (message instanceof SptDataMessage) {
                mListener.onPassThroughMessageReceived(Channel.OPPO, message.getContent());
            } else if (message instanceof AppMessage) {
                mListener.onNotifyMessageReceived(Channel.OPPO, message.getContent());
            }
        });
    }

    @Override
    public String getToken() {
        return "";
    }

    public void requestNotificationPermission() {
    }
}
