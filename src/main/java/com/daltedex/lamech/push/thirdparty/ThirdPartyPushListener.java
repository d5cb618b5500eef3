package com.daltedex.lamech.push.thirdparty;

import com.daltedex.lamech.push.Channel;

/** What the vendor channels report to the host. */
public interface ThirdPartyPushListener {
    void onTokenUpdate(Channel channel, String token);

    void onPassThroughMessageReceived(Channel channel, String message);

    void onNotifyMessageReceived(Channel channel, String message);

    void onNotifyMessageClicked(Channel channel, String message);
}
