package cn.jpush.android.helper;

import android.content.Context;

import org.json.JSONObject;

import cn.jiguang.api.JCoreManager;

/** Reports what happened to a push message (code: arrived, shown, opened, failed …) through the core's report. */
public final class EventReporter {
    static final String SDK_TYPE = "JPUSH";

    private static void send(Context context, String msgId, int code, String data, int mode, byte platform) {
        if (context == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("msg_id", msgId);
            json.put("result", code);
            if (data != null) {
                json.put("data", data);
            }
            json.put("mode", mode);
            json.put("platform", platform);
            json.put("time", System.currentTimeMillis());
            JCoreManager.onEvent(context, SDK_TYPE, 14, null, null, json);
        } catch (Throwable ignored) {
        }
    }

    public static void report(String msgId, String data, byte platform, int code, Context context) {
        send(context, msgId, code, data, 0, platform);
    }

    public static void report(String msgId, int code, String data, Context context) {
        send(context, msgId, code, data, 0, (byte) 0);
    }

    public static void reportAction(String msgId, int code, Context context) {
        send(context, msgId, code, null, 0, (byte) 0);
    }

    public static void reportAction(String msgId, String data, int mode, int code, Context context) {
        send(context, msgId, code, data, mode, (byte) 0);
    }
}
