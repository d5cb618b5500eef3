package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.alarm.Controller;
import cn.jiguang.alarm.ActionTask;

/** The core's repeating alarm (AlarmScheduler): wakes the connection controller for its heartbeat check. */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Controller.getInstance().handleAction(context.getApplicationContext(), ActionTask.ACTION_HEARTBEAT, null);
    }
}
