package com.hanbridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.cloud.autotrack.tracer.Tracer;
import com.galrerix.daltedex.monitorcompat2.IMonitorConfig;
import com.galrerix.daltedex.monitorcompat2.MonitorCompat;
import com.galrerix.daltedex.monitorcompat2.loopermonitor.LooperMonitor;
import com.galrerix.daltedex.monitorcompat2.loopermonitor.LooperMonitorCallback;
import com.valdevan.games.android.lottery.manager.SpManager;
import com.valdevan.games.free.merge.building.android.notification.NotifyHelper;
import com.valvatec.game.antiaddiction.AntiAddictionSDK;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sets going the app's own pieces (auto-tracking, monitors, ...) from App.onCreate. Their records go to the
 * log under {@link #TAG}.
 */
final class AppParts {
    static final String TAG = "AppParts";

    private AppParts() {
    }

    static void init(Application app) {
        SpManager.getInstance().init(app);
        app.registerActivityLifecycleCallbacks(new ReminderTrigger());
        Tracer.init(app, (type, data, extra) -> Log.i(TAG, "track " + type + " " + data));
        MonitorConfig monitorConfig = new MonitorConfig(app.getPackageName());
        MonitorCompat.get().init(app, monitorConfig, new LagRecorder(monitorConfig), false, false);
        AntiAddictionSDK.initialize(app,
                () -> Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    /** When the app has gone to the background, the re-engagement reminder may be due. */
    static final class ReminderTrigger implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityStopped(Activity activity) {
            if (App.IS_APP_IN_FOREGROUND) {
                return;
            }
            try {
                NotifyHelper.INSTANCE.tryShowNotification(activity.getApplicationContext());
            } catch (Exception e) {
                Log.w(TAG, "reminder not shown", e);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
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

    /** Monitors the app's own code; usage records go to the log. */
    static final class MonitorConfig implements IMonitorConfig {
        private final String mPackage;

        MonitorConfig(String packageName) {
            mPackage = packageName;
        }

        @Override
        public List<String> getMonitorMethodList() {
            return Collections.singletonList(mPackage);
        }

        @Override
        public void recordUsage(String event, Map<String, String> data) {
            Log.i(TAG, "monitor " + event + " " + data);
        }
    }

    /** Turns the lags the looper monitor finds into usage records. */
    static final class LagRecorder implements LooperMonitorCallback {
        private final MonitorConfig mConfig;

        LagRecorder(MonitorConfig config) {
            mConfig = config;
        }

        @Override
        public LooperMonitor.METHOD_TYPE getMethodType(StackTraceElement element) {
            return element.getClassName().startsWith(mConfig.mPackage)
                    ? LooperMonitor.METHOD_TYPE.INAPP : LooperMonitor.METHOD_TYPE.SYSTEM;
        }

        @Override
        public void onLogMsg(int priority, String msg) {
            Log.println(priority, TAG, msg);
        }

        @Override
        public void onMainLooperMessageStarted(long msgId) {
        }

        @Override
        public void onMainLooperMessageFinished(long msgId) {
        }

        @Override
        public void onMethodLag(long msgId, LooperMonitor.LAG_TYPE type, StackTraceElement[] stack, double lagMills) {
            Map<String, String> data = new HashMap<>();
            data.put("type", type.name());
            data.put("lag_ms", String.valueOf(lagMills));
            data.put("method", stack != null && stack.length > 0 ? stack[0].toString() : "");
            mConfig.recordUsage("main_looper_lag", data);
        }

        @Override
        public void onRecentUsage(int usage) {
        }
    }
}
