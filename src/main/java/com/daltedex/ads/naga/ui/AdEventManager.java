package com.daltedex.ads.naga.ui;

import android.text.TextUtils;

import com.daltedex.ads.naga.NagaAds;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the SDK's event log: errors, impressions, dismisses, intent results and plugin results.
 * Each event is a JSON body posted (with retries) to the event address of its code.
 */
public class AdEventManager {
    private static final AdEventManager INSTANCE = new AdEventManager();

    public static AdEventManager getInstance() {
        return INSTANCE;
    }

    /** An ad action (click, deep link …) and the result code of the intent it opened. */
    public void report(AdCreative event, int code, String clickUrl, String imageUrl, String handlerPackage) {
        HashMap<String, String> params = NagaUtils.buildEventParams(event);
        params.put("code", String.valueOf(code));
        putIfSet(params, "clickUrl", clickUrl);
        putIfSet(params, "imageUrl", imageUrl);
        putIfSet(params, "handlerPackage", handlerPackage);
        send(109, params);
    }

    public void reportError(int code, AdError2 error, AdSession session) {
        Map<String, String> params = NagaUtils.buildAdParams(NagaAds.getContext(), session);
        params.put("errorCode", String.valueOf(error.code));
        putIfSet(params, "errorMessage", error.message);
        send(code, params);
    }

    public void reportImpression(AdSession session) {
        send(103, NagaUtils.buildAdParams(NagaAds.getContext(), session));
    }

    public void trackDismiss(AdSession session, boolean force) {
        Map<String, String> params = NagaUtils.buildAdParams(NagaAds.getContext(), session);
        params.put("force", String.valueOf(force));
        send(104, params);
    }

    /** An event of the session with the given params, sent to the address of its code. */
    public void track(int code, AdSession session, Map<String, String> params) {
        send(code, params);
    }

    /** How a rewarded ad was closed (kind), with the session's values. */
    public void record(int kind, AdSession session) {
        Map<String, String> params = NagaUtils.buildAdParams(NagaAds.getContext(), session);
        params.put("kind", String.valueOf(kind));
        send(106, params);
    }

    public void reportEvent(String name, int state, String message) {
        Map<String, String> params = NagaUtils.buildAdParams(NagaAds.getContext(), null);
        putIfSet(params, "name", name);
        params.put("state", String.valueOf(state));
        putIfSet(params, "message", message);
        send(105, params);
    }

    public void reportPluginResult(String name, int state, String message) {
        reportEvent(name, state, message);
    }

    private static void putIfSet(Map<String, String> params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    private static void send(int code, Map<String, String> params) {
        NagaUtils.scheduleMessage(NagaUtils.buildErrorMessage(code), new org.json.JSONObject(params).toString());
    }
}
