package com.cloud.autotrack.tracer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.cloud.autotrack.tracer.analyze.DataAnalyzeImpl2;
import com.cloud.autotrack.tracer.analyze.ITraceAnalyze;
import com.cloud.autotrack.tracer.collect.DataCollectImpl;
import com.cloud.autotrack.tracer.utils.DataSender;
import com.cloud.autotrack.tracer.utils.Utils;
import com.cloud.basic.Cloud;
import com.cloud.typedef.TrackOrigin;

import java.util.UUID;

/**
 * Entry of the auto-tracking SDK: follows the app's Activities, hands page, click and session events to
 * the analyser and keeps the session's origin, start page and id.
 */
public final class Tracer {
    private static volatile Tracer sInstance;
    private static Application sApp;
    private static final TraceConfig sTraceConfig = new TraceConfig();

    private final TraceManager mTraceManager = new TraceManager(new DataAnalyzeImpl2());
    private TrackOrigin mOrigin = TrackOrigin.LAUNCHER;
    private String mStartPageName;
    private long mTimeLimitInMillis = 30_000L;

    private Tracer() {
    }

    public static boolean isInitialized() {
        return sInstance != null;
    }

    public static Tracer getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("Tracer.init was not called");
        }
        return sInstance;
    }

    public static TraceConfig getTraceConfig() {
        return sTraceConfig;
    }

    /** Starts tracking the app's screens; each finished record goes to the receiver. */
    public static synchronized void init(Application app, DataSender.Receiver receiver) {
        if (sInstance != null && sApp == app) {
            return;
        }
        sApp = app;
        Cloud.setContext(app);
        DataSender.setReceiver(receiver);
        sInstance = new Tracer();
        app.registerActivityLifecycleCallbacks(sInstance.new ActivityTracker());
    }

    public TraceManager getTraceManager() {
        return mTraceManager;
    }

    public TrackOrigin getOrigin() {
        return mOrigin;
    }

    /** The session ended: the next one starts from the launcher with a new id. */
    public void resetOrigin() {
        mOrigin = TrackOrigin.LAUNCHER;
        mStartPageName = null;
        sTraceConfig.renewSessionId();
    }

    public void setFromNotificationPush(boolean from) {
        if (from) mOrigin = TrackOrigin.NOTIFICATION_PUSH;
    }

    public void setFromNotificationLaunch(boolean from) {
        if (from) mOrigin = TrackOrigin.NOTIFICATION;
    }

    public void setFromOngoingNotification(boolean from) {
        if (from) mOrigin = TrackOrigin.ONGOING_NOTIFICATION;
    }

    public void setFromOuterPopup(boolean from) {
        if (from) mOrigin = TrackOrigin.OUTER_POPUP;
    }

    public String getStartPageName() {
        return mStartPageName;
    }

    public void setStartPageName(String name) {
        mStartPageName = name;
    }

    /** How long the app may stay in the background before its session ends. */
    public long getTimeLimitInMillis() {
        return mTimeLimitInMillis;
    }

    public void setTimeLimitInMillis(long millis) {
        mTimeLimitInMillis = millis;
    }

    public long peekGesId() {
        return Utils.peekGesid();
    }

    public String peekPageId() {
        return DataCollectImpl.Companion.getInstance().peekPageId();
    }

    public static final class TraceManager {
        private final ITraceAnalyze mTraceAnalyze;

        TraceManager(ITraceAnalyze analyze) {
            mTraceAnalyze = analyze;
        }

        public ITraceAnalyze getTraceAnalyze() {
            return mTraceAnalyze;
        }

        public IExternalCollect getExternalCollect() {
            return DataCollectImpl.Companion.getInstance();
        }
    }

    public static final class TraceConfig {
        private volatile String mSessionId = UUID.randomUUID().toString();

        public long getTimeStamp() {
            return System.currentTimeMillis();
        }

        public String getSessionID() {
            return mSessionId;
        }

        void renewSessionId() {
            mSessionId = UUID.randomUUID().toString();
        }
    }

    private final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        private int mStarted;

        @Override
        public void onActivityStarted(Activity activity) {
            if (mStarted++ == 0) {
                mTraceManager.getTraceAnalyze().onAppFront(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            mTraceManager.getTraceAnalyze().onActivityResume(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            mTraceManager.getTraceAnalyze().onActivityPause(activity);
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (mStarted > 0 && --mStarted == 0) {
                mTraceManager.getTraceAnalyze().onAppBackground(activity);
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
}
