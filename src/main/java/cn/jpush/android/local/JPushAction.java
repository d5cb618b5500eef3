package cn.jpush.android.local;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jiguang.api.JDispatchAction;
import cn.jpush.android.api.CallBackParams;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import java.util.Set;

/**
 * The push features as an SDK on the push connection (ActionManager registers cn.jpush.android.k.a under JPUSH):
 * the core's actions for it arrive at {@link #handleAction}; the rest is what the push features offer the app.
 */
public abstract class JPushAction extends JDispatchAction {

    @Override
    public void onActionRun(Context context, String key, String action, Bundle bundle) {
        handleAction(context, action, bundle);
    }

    public abstract Object handleAction(Context context, String actionName, Object argument);

    public abstract ProxyActivityAction getPopWinActivity(Context context);

    public abstract ProxyActivityAction getPushActivity(Context context);

    public abstract void handleNotificationIntent(Context context, Intent intent);

    public abstract void onJPushMessageReceive(Context context, JPushMessageReceiver receiver, Intent data);

    public abstract void onMessage(Context context, CustomMessage customMessage);

    public abstract void onMultiAction(Context context, Intent data);

    public abstract void onNotifyMessageArrived(Context context, NotificationMessage message);

    public abstract void onNotifyMessageOpened(Context context, NotificationMessage message);

    public abstract void onTagAliasResponse(Context context, long sequence, int stateCode, Intent data);

    public abstract void setAliasAndTags(Context context, String alias, Set<String> tags, CallBackParams callBackParams);
}
