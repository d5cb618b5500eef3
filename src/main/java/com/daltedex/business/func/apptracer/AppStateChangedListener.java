package com.daltedex.business.func.apptracer;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Told when the app as a whole goes to the foreground or the background. */
public interface AppStateChangedListener {
    void onAppEnterForeground(String activityName, WeakReference<Activity> reference);

    void onAppEnterBackground(String activityName, WeakReference<Activity> reference);
}
