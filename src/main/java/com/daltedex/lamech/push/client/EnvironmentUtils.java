package com.daltedex.lamech.push.client;

import com.daltedex.lamech.push.Channel;

/** Which vendor channels this build carries the vendor's SDK for. */
public class EnvironmentUtils {
    private static final String[] SDK_CLASSES = {
            "com.vivo.push.PushClient", "com.xiaomi.mipush.sdk.MiPushClient",
            "com.tencent.android.tpush.XGPushManager", "com.heytap.msp.push.HeytapPushManager"};

    public static boolean isThirdPartyEnable(Channel channel) {
        try {
            Class.forName(SDK_CLASSES[channel.ordinal()]);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
