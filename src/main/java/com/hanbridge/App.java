package com.hanbridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The host app's Application: sets each part going through its own entry points and tells the
 * notification code whether one of the app's screens is in the foreground.
 */
public class App extends Application {

    /** True while at least one Activity of the app is started (read by NotifyHelper). */
    public static boolean IS_APP_IN_FOREGROUND = false;

    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        AppParts.init(this);
        com.daltedex.business.BBaseCore.init(this);
        com.ss.android.socialbase.downloader.downloader.DownloadManager2.init(new com.ss.android.socialbase.downloader.downloader.DownloadConfig(this));
        com.ss.android.downloadlib.AdDownloadDispatcher.init(this);
        com.daltedex.business.func.lamech.ServiceStarter.start(this);
        com.daltedex.ads.naga.NagaAds.init(this, new com.daltedex.ads.naga.NagaOptions.Builder().build());
        cn.jiguang.a.a.b(this);
    }

    private class ForegroundTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            IS_APP_IN_FOREGROUND = true;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities = Math.max(0, startedActivities - 1);
            IS_APP_IN_FOREGROUND = startedActivities > 0;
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
}
