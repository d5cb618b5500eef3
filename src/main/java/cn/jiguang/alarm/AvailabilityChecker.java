package cn.jiguang.alarm;

import android.content.Context;

import cn.jiguang.util.AppUtils;

/** Whether the push connection may run now: it needs a network. */
final class AvailabilityChecker {
    private static final AvailabilityChecker INSTANCE = new AvailabilityChecker();

    static AvailabilityChecker getInstance() {
        return INSTANCE;
    }

    boolean isAvailable(Context context) {
        return context != null && AppUtils.isNetworkConnected(context);
    }

    /** Checks again and lets the controller drop the connection when it may not run. */
    void check(Context context) {
        Controller.getInstance().checkAvailable();
    }
}
