package com.umeng.commonsdk.utils;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/** The app key and channel the app started the Umeng SDK with (UMConfigure.init). */
public class UMUtils {
    public static String getChannel(Context context) {
        return UMConfigure.sChannel;
    }

    public static String getAppkey(Context context) {
        return UMConfigure.sAppKey;
    }
}
