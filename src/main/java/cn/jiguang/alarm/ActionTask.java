package cn.jiguang.alarm;

import android.content.Context;
import android.os.Bundle;

/**
 * Runs an action of the connection controller on the core's worker thread. The actions the given code sends are
 * hidden strings (blank in this copy), so only the named actions below are told apart.
 */
public final class ActionTask implements Runnable {
    public static final String ACTION_START = "cn.jiguang.alarm.START";
    public static final String ACTION_STOP = "cn.jiguang.alarm.STOP";
    public static final String ACTION_HEARTBEAT = "cn.jiguang.alarm.HEARTBEAT";
    public static final String ACTION_RESCHEDULE = "cn.jiguang.alarm.RESCHEDULE";
    public static final String ACTION_RETRY = "cn.jiguang.alarm.RETRY";
    private final Controller controller;
    private final Context context;
    private final String action;
    private final Bundle bundle;

    ActionTask(Controller controller, Context context, String action, Bundle bundle) {
        this.controller = controller;
        this.context = context;
        this.action = action;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        if (ACTION_START.equals(action)) {
            controller.enableConnection(context);
        } else if (ACTION_STOP.equals(action)) {
            controller.disableConnection(context);
        } else if (ACTION_HEARTBEAT.equals(action)) {
            AlarmScheduler.scheduleRepeatingAlarm(context);
            if (controller.isConnected()) {
                controller.doLogin(bundle);
            } else {
                controller.enableConnection(context);
            }
        } else if (ACTION_RESCHEDULE.equals(action)) {
            controller.reschedule(bundle);
        } else if (ACTION_RETRY.equals(action)) {
            controller.onRetryRequest(bundle);
        }
    }
}
