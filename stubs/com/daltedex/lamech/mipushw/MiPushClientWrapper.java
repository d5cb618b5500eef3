package com.daltedex.lamech.mipushw;

import android.content.Context;

/**
 * Stand-in for the Xiaomi push wrapper module, whose vendor SDK is not part of this code: it keeps the
 * callback and the registration; no vendor server ever answers, so no token arrives.
 */
public class MiPushClientWrapper {
    private static IXiaomiPushCallback sCallback;
    private static String sAppId;

    public static void registerPushCallback(IXiaomiPushCallback callback) {
        sCallback = callback;
    }

    public static void registerPush(Context context, String appId, String appKey) {
        sAppId = appId;
    }
}
