package anet.channel.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import anet.channel.GlobalAppRuntimeInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the anet channel engine's app lifecycle (outside code): tells its listeners when the app's last activity stops or the first starts. */
public class AppLifecycle {
    public interface AppLifecycleListener {
        void forground();

        void background();
    }

    private static final List<AppLifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private static int started;

    public static synchronized void registerLifecycleListener(AppLifecycleListener listener) {
        if (listeners.isEmpty()) {
            ((Application) GlobalAppRuntimeInfo.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityStarted(Activity activity) {
                    if (started++ == 0) for (AppLifecycleListener l : listeners) l.forground();
                }

                @Override public void onActivityStopped(Activity activity) {
                    if (--started == 0) for (AppLifecycleListener l : listeners) l.background();
                }

                @Override public void onActivityCreated(Activity activity, Bundle state) { }
                @Override public void onActivityResumed(Activity activity) { }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { }
            });
        }
        listeners.add(listener);
    }
}
