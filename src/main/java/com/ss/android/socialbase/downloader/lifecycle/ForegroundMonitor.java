package com.ss.android.socialbase.downloader.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.logging.Logger2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ForegroundMonitor {

    private WeakReference<Activity> activityRef;
    private Application application;
    private final List<ForegroundListener> listeners = new ArrayList<>();
    // -1 unknown, 0 background, 1 foreground
    private volatile int STATE = -1;

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            final WeakReference<Activity> oldRef = activityRef;
            activityRef = new WeakReference<>(activity);
            if (oldRef == null || oldRef.get() == null) {
                notifyForeground();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            final WeakReference<Activity> oldRef = activityRef;
            final Activity oldActivity = oldRef == null ? null : oldRef.get();
            if (oldActivity != activity) {
                activityRef = new WeakReference<>(activity);
            }
            if (oldActivity == null) {
                notifyForeground();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            final WeakReference<Activity> oldRef = activityRef;
            if (oldRef == null || oldRef.get() == activity) {
                activityRef = null;
                notifyBackground();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };


    private static class InstanceHolder {
        private static final ForegroundMonitor instance = new ForegroundMonitor();
    }

    private ForegroundMonitor() {
        registerCallbacks();
    }

    public static ForegroundMonitor getInstance() {
        return InstanceHolder.instance;
    }

    public void registerCallbacks() {
        if (application == null) {
            Context context = com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.getAppContext();
            if (context instanceof Application) {
                synchronized (ForegroundMonitor.class) {
                    if (application == null) {
                        application = (Application) context;
                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                    }
                }
            }
        }
    }

    public boolean isForeground() {
        int state = STATE;
        if (state == -1) {
            resolveActivityState();
            state = STATE;
        }
        return state == 1;
    }

    public void addListener(ForegroundListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(ForegroundListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private Object[] snapshotListeners() {
        synchronized (listeners) {
            return listeners.size() > 0 ? listeners.toArray() : null;
        }
    }

    private void notifyForeground() {
        Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
        STATE = 1;
        final Object[] listeners = snapshotListeners();
        if (listeners != null) {
            for(Object o: listeners) {
                ((ForegroundListener)o).onForeground();
            }
        }
    }

    private void notifyBackground() {
        Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
        STATE = 0;
        final Object[] listeners = snapshotListeners();
        if (listeners != null) {
            for(Object o: listeners) {
                ((ForegroundListener)o).onBackground();
            }
        }
    }

    private void resolveActivityState() {
        final Activity activity = findCurrentActivity();
        if (STATE == -1) {
            if (activity != null) {
                activityRef = new WeakReference<>(activity);
                STATE = 1;
            } else {
                STATE = 0;
            }
        }
    }

    // Looks up the current activity through reflection; returns null on any failure.
    private Activity findCurrentActivity() {
        try {
            final Class<?> hostClass = Class.forName(StringFog.decrypt(""));
            final Object hostInstance = hostClass.getMethod(StringFog.decrypt("")).invoke(null);
            final Field recordsField = hostClass.getDeclaredField(StringFog.decrypt(""));
            recordsField.setAccessible(true);
            final Map<?, ?> records = (Map<?, ?>) recordsField.get(hostInstance);
            if (records == null || records.size() == 0) {
                return null;
            }
            Class<?> recordClass = null;
            Field flagField = null;
            for (Object record : records.values()) {
                if (recordClass == null) {
                    recordClass = record.getClass();
                }

                if (flagField == null) {
                    flagField = recordClass.getDeclaredField(StringFog.decrypt(""));
                }
                flagField.setAccessible(true);
                final boolean flag = flagField.getBoolean(record);
                if (!flag) {
                    Field activityField = recordClass.getDeclaredField(StringFog.decrypt(""));
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(record);
                }
            }
            return null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    public interface ForegroundListener {

        void onForeground();

        void onBackground();
    }

}
