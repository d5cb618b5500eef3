package com.ss.android.common.lib;

import com.ss.android.common.applog.AppLog;

import org.json.JSONObject;

/** Sends a named event with its params to the app log. */
public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }
}
