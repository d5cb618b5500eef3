package cn.jpush.android.helper;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.common.JsonUtils;

/** The push features' way into the core: app key, registration id, sending packets and running core actions. */
public final class JCoreHelper {

    public static String getAppKey(Context context) {
        return cn.jiguang.ae.a.a(context);
    }

    public static String getRegistrationID(Context context) {
        return JsonUtils.getOptionE(context);
    }

    /** Sends a packet that needs no reply. */
    public static void sendData(Context context, String sdkType, int cmd, int ver, long rid, byte[] body) {
        cn.jiguang.ah.b.b(context, sdkType, cmd, ver, rid, 0L, body);
    }

    /** Sends a request; the reply or the timeout comes back to the action registered for {@code sdkType}. */
    public static void sendRequest(Context context, String sdkType, int cmd, int ver, long rid, long timeoutMs, byte[] body) {
        cn.jiguang.ah.b.a(context, sdkType, (int) rid, cmd, ver, timeoutMs, body);
    }

    /** Runs an action in the core (its service). */
    public static void runActionWithService(Context context, String sdkType, String action, Bundle bundle) {
        JCoreManager.onEvent(context, sdkType, 2, action, bundle);
    }

    /** Reports which SDK runs, in what state and version. */
    public static void reportSdkType(Context context, String sdkType, int type, int state, int version) {
        try {
            JSONObject json = new JSONObject();
            json.put("sdk_type", sdkType);
            json.put("type", type);
            json.put("state", state);
            json.put("version", version);
            JCoreManager.onEvent(context, sdkType, 14, null, null, json);
        } catch (Throwable ignored) {
        }
    }

    /** Marks the dynamic part {@code type} as in use; no dynamic parts are shipped, so there is nothing to mark. */
    public static void updateDy(Context context, int type) {
    }

    /** The loaded dynamic part {@code type} (a map with its path), or null: no dynamic parts are shipped. */
    public static Object getDyInfo(Context context, int type) {
        return null;
    }

    /** Asks the core to check the scene (the app's state) now. */
    public static void triggerSceneCheck(Context context) {
        JCoreManager.onEvent(context, null, 48, null, null);
    }
}
