package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

import cn.jiguang.alarm.ActionDispatcher;
import cn.jiguang.api.JDispatchAction;
import cn.jiguang.internal.ActionManager;
import cn.jpush.android.local.JPushAction;

/** Takes a tap on a push notification: hands the intent to the push action's notification handler and closes at once. */
public class JNotifyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionDispatcher.getInstance();
        JDispatchAction action = ActionDispatcher.actions.get(ActionManager.JPUSH);
        if (getIntent() != null && action instanceof JPushAction) {
            ((JPushAction) action).handleNotificationIntent(getApplicationContext(), getIntent());
        }
        finish();
    }
}
