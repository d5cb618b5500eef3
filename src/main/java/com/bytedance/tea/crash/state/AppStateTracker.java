package com.bytedance.tea.crash.state;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/** Tracks whether the app is in the foreground and which screen was last shown, for crash reports. */
public final class AppStateTracker implements Application.ActivityLifecycleCallbacks {
    private static final AppStateTracker INSTANCE = new AppStateTracker();

    private volatile int started;
    private volatile String lastActivity;
    private boolean registered;

    private AppStateTracker() {
    }

    public static AppStateTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (!registered && context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
            registered = true;
        }
    }

    public boolean isForeground() {
        return started > 0;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started = Math.max(0, started - 1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        lastActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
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
