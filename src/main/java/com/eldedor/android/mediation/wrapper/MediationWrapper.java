package com.eldedor.android.mediation.wrapper;

import android.app.Application;
import android.content.Context;

import com.eldedor.android.mediation.api.IMediationManager;

/** Popups driven by the app's activity lifecycle (e.g. a popup when the app comes back from the background). */
public final class MediationWrapper {
    public static Context context;
    static IMediationManager mediationManager;
    private static PopupLifecycle lifecycle;

    private MediationWrapper() {
    }

    public static synchronized void init(Application app, IMediationManager manager) {
        if (lifecycle != null) return;
        context = app;
        mediationManager = manager;
        lifecycle = new PopupLifecycle();
        app.registerActivityLifecycleCallbacks(lifecycle);
    }

    /** The popup follows the activity lifecycle from now on. */
    public static void addPopup(ActivityPopup popup) {
        lifecycle.addObserver(popup);
    }
}
