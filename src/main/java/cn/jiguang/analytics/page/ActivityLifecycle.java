package cn.jiguang.analytics.page;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Counts the app's started activities: the app is in the foreground while one is started. */
public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private static int started;

    public static synchronized boolean isForeground() {
        return started > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        synchronized (ActivityLifecycle.class) {
            started++;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        synchronized (ActivityLifecycle.class) {
            started = Math.max(0, started - 1);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
