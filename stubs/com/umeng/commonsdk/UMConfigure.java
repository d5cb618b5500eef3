package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng SDK's configuration entry (the Umeng SDK is not part of this code): keeps the
 * settings and the app key it is started with.
 */
public class UMConfigure {
    public static String sAppKey;
    public static String sChannel;
    public static boolean sLogEnabled;

    public static void setProcessEvent(boolean enabled) {
    }

    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void setEncryptEnabled(boolean enabled) {
        com.umeng.commonsdk.stateless.UMSLEnvelopeBuild.setEncryptEnabled(enabled);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        sAppKey = appKey;
        sChannel = channel;
    }
}
