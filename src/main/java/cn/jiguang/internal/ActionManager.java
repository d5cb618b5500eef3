package cn.jiguang.internal;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cn.jiguang.alarm.ActionDispatcher;
import cn.jiguang.api.JDispatchAction;

/**
 * The SDKs that ride on the push connection, by name and action class (created by ActionDispatcher), and the
 * hand-over of the broadcasts they receive.
 */
public final class ActionManager {
    /** Name of the push features' action. */
    public static final String JPUSH = "JPUSH";
    private static final ActionManager INSTANCE = new ActionManager();
    private static final HashMap<String, String> ACTIONS = new HashMap<String, String>();

    static {
        ACTIONS.put(JPUSH, "cn.jpush.android.k.a");
    }

    public static ActionManager getInstance() {
        return INSTANCE;
    }

    public static HashMap<String, String> getActionMap() {
        return new HashMap<String, String>(ACTIONS);
    }

    /** Hands a received broadcast to every registered action. */
    public void handleMessage(Context context, String name, Intent intent) {
        if (intent == null) {
            return;
        }
        ActionDispatcher.getInstance();
        for (Map.Entry<String, JDispatchAction> entry : ActionDispatcher.actions.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().onActionRun(context, entry.getKey(), intent.getAction(), intent.getExtras());
            }
        }
    }

    /** Adds each registered SDK's version to a report. */
    public void wrapSdkVersionInfo(JSONObject base) {
        ActionDispatcher.getInstance();
        for (Map.Entry<String, JDispatchAction> entry : ActionDispatcher.actions.entrySet()) {
            try {
                if (entry.getValue() != null) {
                    base.put(entry.getKey(), entry.getValue().getSdkVersion(entry.getKey()));
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
