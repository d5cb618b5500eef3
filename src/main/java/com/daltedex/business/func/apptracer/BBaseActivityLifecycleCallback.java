package com.daltedex.business.func.apptracer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Feeds the tracer from the activities' lifecycle: each resumed activity is a traced page with a new
 * page session, and the first started / last stopped activity takes the app to the foreground / background.
 */
class BBaseActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
    private final AppTracerImpl mTracer;
    private int mStartedCount;
    private String mTopActivity;
    private String mLastTopActivity;

    BBaseActivityLifecycleCallback(AppTracerImpl tracer) {
        mTracer = tracer;
    }

    String getTopActivity() {
        return mTopActivity;
    }

    String getLastTopActivity() {
        return mLastTopActivity;
    }

    private static String nameOf(Activity activity) {
        return activity.getClass().getName();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStartedCount++ == 0) {
            mTracer.onAppEnterForeground(nameOf(activity), new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String name = nameOf(activity);
        if (!name.equals(mTopActivity)) {
            mLastTopActivity = mTopActivity;
            mTopActivity = name;
        }
        mTracer.refreshPageSessionId();
        mTracer.traceStart(name, PageType.activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mTracer.traceEnd(nameOf(activity), true, PageType.activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedCount = Math.max(0, mStartedCount - 1);
        if (mStartedCount == 0) {
            mLastTopActivity = mTopActivity;
            mTopActivity = null;
            mTracer.onAppEnterBackground(nameOf(activity), new WeakReference<>(activity));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
