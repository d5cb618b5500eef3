package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.alarm.Controller;

/**
 * The core's repeating alarm (AlarmScheduler): wakes the connection controller. Its action is hidden like all the
 * controller's actions (blank in this copy), so the runner takes it as "connect unless a channel is open".
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Controller.getInstance().handleAction(context.getApplicationContext(), "", null);
    }
}
