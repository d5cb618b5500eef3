package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.api.JCoreManager;

/**
 * Receives the system and push broadcasts the core listens to (connectivity, power state, its own actions) and
 * hands them to the core's event bus (event 31, run as cn.jiguang.action.ActionTask).
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        JCoreManager.onEvent(context.getApplicationContext(), null, 31, null, null, intent);
    }
}
