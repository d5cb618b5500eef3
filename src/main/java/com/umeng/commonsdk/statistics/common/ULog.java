package com.umeng.commonsdk.statistics.common;

import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

/** The Umeng SDK's log: written only when the app turned the log on (UMConfigure.setLogEnabled). */
public class ULog {
    public static void i(String tag, String msg) {
        if (UMConfigure.sLogEnabled) {
            Log.i(tag, msg);
        }
    }
}
