package com.daltedex.business.func.apptracer;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.galrerix.daltedex.monitorcompat2.MonitorCompat;
import com.daltedex.business.base.BBaseFragment;
import com.daltedex.business.bbase;
import com.daltedex.business.utils.SharePreUtils;
import com.daltedex.business.utils.Utils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppTracerImpl implements AppTracerManager, AppStateChangedListener {

    private static final String TAG = StringFog.decrypt("");

    private static final String RECORD_PATH = StringFog.decrypt("");

    private static final String KEY_PAGE_NAME = StringFog.decrypt("");
    private static final String KEY_DURATION = StringFog.decrypt("");
    private static final String KEY_START_TIME = StringFog.decrypt("");
    private static final String KEY_END_TIME = StringFog.decrypt("");
    private static final String KEY_FROM_PAGE = StringFog.decrypt("");
    private static final String KEY_TO_PAGE = StringFog.decrypt("");
    private static final String KEY_SESSION_ID = StringFog.decrypt("");
    private static final String KEY_PAGE_TYPE = StringFog.decrypt("");

    //page name
    private static final String PAGE_NAME_DIRECT_SESSION_DURATION = StringFog.decrypt("");

    //use activity type as app session calculation rule
    private static final String PAGE_NAME_SESSION_DURATION = StringFog.decrypt("");
    private static final String PAGE_NAME_R_SESSION_DURATION = StringFog.decrypt("");


    private static final String PAGE_NAME_OPEN_COUNT = StringFog.decrypt("");
    private static final String PAGE_NAME_OPEN_COUNT_120S_APART = StringFog.decrypt("");

    //use activity type as app session calculation rule
    private static final String PAGE_NAME_R_OPEN_COUNT = StringFog.decrypt("");
    private static final String PAGE_NAME_R_OPEN_COUNT_120S_APART = StringFog.decrypt("");


    private static final long MAX_ALLOWABLE_INTERVAL = 2 *60 * 1000;

    private static volatile AppTracerImpl instance;

    private ActivityTimePoint mEnterForegroundActivityTimePoint;
    private ActivityTimePoint mEnterBackgroundActivityTimePoint;

    //time point at which the current app session started
    private ActivityTimePoint mAppSessionActivityTimePoint;


    //use activity type as app session calculation rule
    private boolean mEnterForegroundByActivityType;

    private boolean isRegistered;

    private BBaseActivityLifecycleCallback mBBaseActivityLifecycleCallback;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private static final String SP_KEY_ACCUMULATIVE_REAL_DURATION_IN_ONCE_SESSION = StringFog.decrypt("");

    private static final String SP_KEY_ACCUMULATIVE_DURATION_IN_ONCE_SESSION = StringFog.decrypt("");

    private static final String SP_KEY_CACHE_APP_SESSION = StringFog.decrypt("");


    private ArrayMap<String, Long> pageTraceMap = new ArrayMap<>();
    private ArrayMap<String, Boolean> visibleToUserMap = new ArrayMap<>();
    private ArrayMap<String, Boolean> configurationStateMap = new ArrayMap<>();
    private ArrayMap<String, PageType> registerPageTypeMap = new ArrayMap<>();
    private final ArrayList<AppStateChangedListener> appStateChangedListeners = new ArrayList<AppStateChangedListener>();
    private String mAppSessionID = StringFog.decrypt("");
    private String mPageSessionID = StringFog.decrypt("");

    private long accumulativeRealDurationInOnceSession;
    private long accumulativeDurationInOnceSession;

    private static final Object lock = new Object();

    private Runnable enterBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            bbase.log(TAG, StringFog.decrypt(""));
            recordOnceSessionTimeByActivity(true, accumulativeDurationInOnceSession, accumulativeRealDurationInOnceSession,mAppSessionID);
            mAppSessionID = StringFog.decrypt("");
        }
    };



    public static void registerInstance() {
        if (instance == null) {
            synchronized (lock) {
                if(instance == null)
                    instance = new AppTracerImpl();
            }
        }
        bbase.Ext.setAppTracerManager(instance);

    }

    private AppTracerImpl() {
        mBBaseActivityLifecycleCallback = new BBaseActivityLifecycleCallback(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void create() {

    }

    public synchronized void register(Application application) {
        if (application != null && !isRegistered) {
            isRegistered = true;
            application.registerActivityLifecycleCallbacks(mBBaseActivityLifecycleCallback);
        }

        fixSessionTimeRecord();

    }

    public void unregister(Application application) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(mBBaseActivityLifecycleCallback);
            isRegistered = false;
        }
    }

    public void doTest(String name) {
    }



    @Override
    public void traceStart(String name) {
        pageTraceMap.put(name, SystemClock.uptimeMillis());
    }

    @Override
    public void traceStart(String name, PageType pageType) {
        pageTraceMap.put(name, SystemClock.uptimeMillis());

        //record the activity-based open count if it was not recorded on entering foreground
        String fixedPageType = PageType.getPageType(name, PageType.activity);
        if(PageType.activity.name().equals(fixedPageType) && !mEnterForegroundByActivityType){
            mEnterForegroundByActivityType = true;
            recordAppOpen(name, PAGE_NAME_R_OPEN_COUNT);
        }
    }

    @Override
    public void traceEnd(String name, boolean hasFromToPage, PageType pageType) {
        traceEnd(name, hasFromToPage, pageType, null);
    }

    @Override
    public void traceEnd(String name, boolean hasFromToPage, PageType pageType, Map<String, Object> additionalMap) {
        long timestamp = SystemClock.uptimeMillis();

        Long startTime = pageTraceMap.get(name);
        if (null == startTime) return;

        pageTraceMap.remove(name);
        long duration = timestamp - startTime;

        String fixedPageType = PageType.getPageType(name, pageType);


        SharePreUtils.getInstance().putString(SP_KEY_CACHE_APP_SESSION, getAppSessionId());

        //use activity type as app session calculation rule
        if(PageType.activity.name().equals(fixedPageType) || PageType.carrack.name().equals(fixedPageType)){
            accumulativeDurationInOnceSession += duration;
            saveDuration(SP_KEY_ACCUMULATIVE_DURATION_IN_ONCE_SESSION, accumulativeDurationInOnceSession);

        }
        if(PageType.activity.name().equals(fixedPageType)){
            accumulativeRealDurationInOnceSession += duration;
            saveDuration(SP_KEY_ACCUMULATIVE_REAL_DURATION_IN_ONCE_SESSION, accumulativeRealDurationInOnceSession);
        }

        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGE_NAME, name);
        map.put(KEY_DURATION, duration);
        map.put(KEY_START_TIME, startTime);
        map.put(KEY_END_TIME, timestamp);
        map.put(KEY_SESSION_ID, getAppSessionId());
        map.put(KEY_PAGE_TYPE, fixedPageType);

        if (hasFromToPage) {
            String fromPage = null;
            if (!TextUtils.isEmpty(mBBaseActivityLifecycleCallback.getLastTopActivity())) {
                fromPage = mBBaseActivityLifecycleCallback.getLastTopActivity();
            }
            String toPage = null;
            if (!TextUtils.isEmpty(mBBaseActivityLifecycleCallback.getTopActivity())) {
                toPage = mBBaseActivityLifecycleCallback.getTopActivity();
            }
            map.put(KEY_FROM_PAGE, fromPage);
            map.put(KEY_TO_PAGE, toPage);
        }

        if (additionalMap != null) {
            map.putAll(additionalMap);
        }
        bbase.usage().recordNoFireBase(RECORD_PATH, map);
        if (bbase.isDebug()) {
            Log.v(TAG, StringFog.decrypt("") + name + StringFog.decrypt("") + map);
            Log.v(TAG, StringFog.decrypt("") + name + StringFog.decrypt("") + duration);
        }
    }

    @Override
    public void traceFragmentStart(String name) {
        boolean configuration = false;
        Boolean configState = configurationStateMap.get(name);
        if (configState != null) {
            configuration = configState;
        }
        if (configuration) return;

        boolean lastState = true;
        Boolean visibility = visibleToUserMap.get(name);
        if (visibility != null) {
            lastState = visibility;
        }
        if (!lastState) return;

        visibleToUserMap.put(name, true);
        refreshPageSessionId();

        traceStart(name);
    }

    @Override
    public void traceFragmentEnd(Fragment fragment, String name) {
        traceFragmentEnd(fragment, name, null);
    }

    @Override
    public void traceFragmentEnd(Fragment fragment, String name, Map<String, Object> additionalMap) {
        boolean configuration = false;
        if (fragment.getActivity() != null
                && fragment.getActivity().isChangingConfigurations()) {
            configuration = true;
        }

        configurationStateMap.put(name, configuration);

        if (configuration) return;

        boolean lastState = false;
        Boolean visibility = visibleToUserMap.get(name);

        if (visibility == null) return;

        lastState = visibility;

        if (lastState) {
            traceEnd(name, false, PageType.fragment, additionalMap);
            visibleToUserMap.remove(name);
        }
    }

    @Override
    public void traceFragmentIsVisibleToUser(Fragment fragment, String name, boolean isVisibleToUser) {
        boolean configuration = false;
        if (fragment.getActivity() != null
                && fragment.getActivity().isChangingConfigurations()) {
            configuration = true;
        }
        boolean visibilityChanged = true;
        Boolean visibility = visibleToUserMap.get(name);
        if (visibility != null && visibility == isVisibleToUser) {
            visibilityChanged = false;
        }
        visibleToUserMap.put(name, isVisibleToUser);

        if (!fragment.isAdded() || configuration || !visibilityChanged) return;

        if (isVisibleToUser) {
            refreshPageSessionId();
            traceStart(name);

        } else {
            Map<String, Object> additionalMap = null;
            if (fragment instanceof BBaseFragment) {
                additionalMap = ((BBaseFragment) fragment).getAdditionalPageInfo();
            }
            traceEnd(name, false, PageType.fragment, additionalMap);
            visibleToUserMap.remove(name);
        }
    }

    @Override
    public boolean isApplicationInBackground() {
        if (mBBaseActivityLifecycleCallback == null) {
            return false;
        }
        String topActivity = mBBaseActivityLifecycleCallback.getTopActivity();
        return TextUtils.isEmpty(topActivity);
    }

    @Override
    public String isApplicationInForeground() {
        if (mBBaseActivityLifecycleCallback == null) {
            return null;
        }
        String topActivity = mBBaseActivityLifecycleCallback.getTopActivity();
        if (TextUtils.isEmpty(topActivity)) {
            return null;
        }
        return topActivity;
    }

    @Override
    public void refreshAppSessionId(String activityName) {
        mAppSessionActivityTimePoint = ActivityTimePoint.createOrReset(mAppSessionActivityTimePoint, activityName);
        resetCacheDuration();
        String identifier = Utils.getIdentifier(bbase.app());
        long now = System.currentTimeMillis();
        String AppSessionID = identifier + StringFog.decrypt("") + now;
        mAppSessionID = Utils.getStringMD5(AppSessionID);
        bbase.log(TAG, StringFog.decrypt("") + mAppSessionID);
    }

    @Override
    public String getAppSessionId() {
        return mAppSessionID;
    }


    @Override
    public void refreshPageSessionId() {
        String identifier = Utils.getIdentifier(bbase.app());
        long now = System.currentTimeMillis();
        String PageSessionID = identifier + StringFog.decrypt("") + now;
        mPageSessionID = Utils.getStringMD5(PageSessionID);
        bbase.log(TAG, StringFog.decrypt("") + mPageSessionID);

    }

    @Override
    public String getPageSessionId() {
        return mPageSessionID;
    }

    @Override
    public String getTopActivity() {
        if (mBBaseActivityLifecycleCallback == null) return "";
        return mBBaseActivityLifecycleCallback.getTopActivity();
    }

    public void destroy(){
        unregister(bbase.app());
        if(mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void onAppEnterForeground(String activityName,WeakReference<Activity> reference) {

        bbase.log(TAG, StringFog.decrypt("") + reference);

        mEnterForegroundActivityTimePoint = ActivityTimePoint.createOrReset(mEnterForegroundActivityTimePoint,activityName);

        mHandler.removeCallbacks(enterBackgroundRunnable);
        //detect app lag on resume
        MonitorCompat.get().monitorAppLagOnResume();

        mEnterForegroundByActivityType = PageType.activity.name().equals(PageType.getPageType(activityName, PageType.activity));

        //more than 120s since entering background: refresh the mAppSessionID
        if (mEnterBackgroundActivityTimePoint == null || (SystemClock.elapsedRealtime() - mEnterBackgroundActivityTimePoint.elapsedRealtime > MAX_ALLOWABLE_INTERVAL)) {
            refreshAppSessionId(activityName);
            recordAppOpen(activityName, PAGE_NAME_OPEN_COUNT_120S_APART);
            if(mEnterForegroundByActivityType)
                recordAppOpen(activityName, PAGE_NAME_R_OPEN_COUNT_120S_APART);
        }

        recordAppOpen(activityName, PAGE_NAME_OPEN_COUNT);
        if(mEnterForegroundByActivityType)
            recordAppOpen(activityName, PAGE_NAME_R_OPEN_COUNT);

        notifyAppEnterForeground(activityName, reference);
    }



    public void onAppEnterBackground(String activityName,WeakReference<Activity> reference) {

        bbase.log(TAG, StringFog.decrypt("") + reference);
        mEnterBackgroundActivityTimePoint = ActivityTimePoint.createOrReset(mEnterBackgroundActivityTimePoint,activityName);

        recordForegroundDuration(mEnterForegroundActivityTimePoint, mEnterBackgroundActivityTimePoint);
        MonitorCompat.get().monitorAppLagOnPause();

        mHandler.postDelayed(enterBackgroundRunnable, MAX_ALLOWABLE_INTERVAL);
        mPageSessionID = StringFog.decrypt("");
        notifyAppEnterBackground(activityName, reference);

    }

    public static long getMaxAllowableInterval() {
        return MAX_ALLOWABLE_INTERVAL;
    }


    @Override
    public void addAppStateChangedListener(AppStateChangedListener l) {
        if(l != null) {
            synchronized (appStateChangedListeners) {
                appStateChangedListeners.add(l);
            }
        }
    }
    @Override
    public void removeAppStateChangedListener(AppStateChangedListener l) {
        if(l != null) {
            synchronized (appStateChangedListeners) {
                appStateChangedListeners.remove(l);
            }
        }
    }

    @Override
    public void registerPageType(String pageName, PageType pageType) {
        registerPageTypeMap.put(pageName, pageType);
    }

    @Override
    public void unregisterPageType(String pageName) {
        registerPageTypeMap.remove(pageName);
    }

    ArrayMap<String, PageType> getRegisterPageTypeMap(){
        return registerPageTypeMap;
    }

    private void notifyAppEnterBackground(String activityName, WeakReference<Activity> reference){
        Object[] copy = null;
        synchronized (appStateChangedListeners) {
            int count = appStateChangedListeners.size();
            if (count > 0) {
                copy = appStateChangedListeners.toArray();
            }
        }
        if (copy != null) {
            for (int i = 0, length = copy.length; i < length; i++) {
                ((AppStateChangedListener) copy[i]).onAppEnterBackground(activityName, reference);
            }
        }
    }

    private void notifyAppEnterForeground(String activityName, WeakReference<Activity> reference){
        Object[] copy = null;
        synchronized (appStateChangedListeners) {
            int count = appStateChangedListeners.size();
            if (count > 0) {
                copy = appStateChangedListeners.toArray();
            }
        }
        if (copy != null) {
            for (int i = 0, length = copy.length; i < length; i++) {
                ((AppStateChangedListener) copy[i]).onAppEnterForeground(activityName, reference);
            }
        }
    }


    private void recordAppOpen(String activityName, String pageName) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGE_NAME, pageName);
        map.put(KEY_PAGE_TYPE, PageType.count.name());
        map.put(KEY_SESSION_ID, getAppSessionId());
        map.put(KEY_DURATION, 0);
        map.put(KEY_TO_PAGE, activityName);
        map.put(KEY_START_TIME, System.currentTimeMillis());
        bbase.usage().recordNoFireBase(RECORD_PATH, map);
        if (bbase.isDebug()) {
            Log.v(TAG, StringFog.decrypt("") + pageName + StringFog.decrypt("") + map);
        }
    }

    private void recordForegroundDuration(ActivityTimePoint mEnterForegroundActivityTimePoint,ActivityTimePoint mEnterBackgroundActivityTimePoint) {
        if(mEnterBackgroundActivityTimePoint == null || mEnterForegroundActivityTimePoint == null) return;

        long duration = mEnterBackgroundActivityTimePoint.elapsedRealtime - mEnterForegroundActivityTimePoint.elapsedRealtime;
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGE_NAME, PAGE_NAME_DIRECT_SESSION_DURATION);
        map.put(KEY_PAGE_TYPE, PageType.all_duration.name());
        map.put(KEY_SESSION_ID, getAppSessionId());
        map.put(KEY_DURATION, duration);
        map.put(KEY_FROM_PAGE, mEnterForegroundActivityTimePoint.activityName);
        map.put(KEY_TO_PAGE, mEnterBackgroundActivityTimePoint.activityName);
        map.put(KEY_START_TIME, mEnterForegroundActivityTimePoint.timeStamp);
        map.put(KEY_END_TIME, mEnterBackgroundActivityTimePoint.timeStamp);
        bbase.usage().recordNoFireBase(RECORD_PATH, map);
    }

    private void fixSessionTimeRecord() {
        long accumulativeRealDurationInOnceSession = SharePreUtils.getInstance().getLong(SP_KEY_ACCUMULATIVE_REAL_DURATION_IN_ONCE_SESSION, 0);
        long accumulativeDurationInOnceSession = SharePreUtils.getInstance().getLong(SP_KEY_ACCUMULATIVE_DURATION_IN_ONCE_SESSION, 0);
        String cacheAppSessionID = SharePreUtils.getInstance().getString(SP_KEY_CACHE_APP_SESSION, StringFog.decrypt(""));

        bbase.log(TAG, StringFog.decrypt("") + accumulativeDurationInOnceSession + StringFog.decrypt("") + accumulativeRealDurationInOnceSession);

        recordOnceSessionTimeByActivity(false, accumulativeDurationInOnceSession,accumulativeRealDurationInOnceSession,cacheAppSessionID);
    }


    private void recordOnceSessionTimeByActivity(boolean submitFromActivityTimePoints, long accumulativeDurationInOnceSession,long accumulativeRealDurationInOnceSession,String AppSessionID) {
        if (accumulativeDurationInOnceSession != 0) {
            Map<String, Object> map = new HashMap<>();
            map.put(KEY_PAGE_NAME, PAGE_NAME_SESSION_DURATION);
            map.put(KEY_PAGE_TYPE, PageType.all_duration.name());
            map.put(KEY_DURATION, accumulativeDurationInOnceSession);
            map.put(KEY_SESSION_ID, AppSessionID);
            if (submitFromActivityTimePoints) {
                if(mAppSessionActivityTimePoint != null)
                    map.put(KEY_START_TIME, mAppSessionActivityTimePoint.timeStamp);
                if(mEnterBackgroundActivityTimePoint != null) {
                    map.put(KEY_END_TIME, mEnterBackgroundActivityTimePoint.timeStamp);
                    map.put(KEY_TO_PAGE, mEnterBackgroundActivityTimePoint.activityName);
                }
                if(mEnterForegroundActivityTimePoint != null)
                    map.put(KEY_FROM_PAGE, mEnterForegroundActivityTimePoint.activityName);
            }
            bbase.usage().recordNoFireBase(RECORD_PATH, map);
            if (bbase.isDebug()) {
                Log.v(TAG, StringFog.decrypt("") + map);
                Log.d(TAG, StringFog.decrypt("") + accumulativeDurationInOnceSession + " " + AppSessionID);

            }
        }
        if (accumulativeRealDurationInOnceSession != 0) {
            Map<String, Object> map = new HashMap<>();
            map.put(KEY_PAGE_NAME, PAGE_NAME_R_SESSION_DURATION);
            map.put(KEY_PAGE_TYPE, PageType.all_duration.name());
            map.put(KEY_DURATION, accumulativeRealDurationInOnceSession);
            map.put(KEY_SESSION_ID, AppSessionID);
            if (submitFromActivityTimePoints) {
                if(mAppSessionActivityTimePoint != null)
                    map.put(KEY_START_TIME, mAppSessionActivityTimePoint.timeStamp);
                if(mEnterBackgroundActivityTimePoint != null) {
                    map.put(KEY_END_TIME, mEnterBackgroundActivityTimePoint.timeStamp);
                    map.put(KEY_TO_PAGE, mEnterBackgroundActivityTimePoint.activityName);
                }
                if(mEnterForegroundActivityTimePoint != null)
                    map.put(KEY_FROM_PAGE, mEnterForegroundActivityTimePoint.activityName);
            }
            bbase.usage().recordNoFireBase(RECORD_PATH, map);
            if (bbase.isDebug()) {
                Log.v(TAG, StringFog.decrypt("") + map);
                Log.d(TAG, StringFog.decrypt("") + accumulativeRealDurationInOnceSession + " " + AppSessionID);
            }
        }
        resetCacheDuration();
    }


    private void saveDuration(String key, long duration) {
        SharePreUtils.getInstance().putLong(key, duration);
    }

    private void resetCacheDuration() {
        saveDuration(SP_KEY_ACCUMULATIVE_DURATION_IN_ONCE_SESSION, 0);
        saveDuration(SP_KEY_ACCUMULATIVE_REAL_DURATION_IN_ONCE_SESSION, 0);
        accumulativeRealDurationInOnceSession = 0;
        accumulativeDurationInOnceSession =0;
    }

    @Override
    public void traceEvent(String name, PageType pageType) {
        traceEvent(name, pageType, 0);
    }

    @Override
    public void traceEvent(String name, PageType pageType, long duration) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PAGE_NAME, name);
        map.put(KEY_DURATION, duration);
        map.put(KEY_PAGE_TYPE, pageType.name());
        map.put(KEY_SESSION_ID, getAppSessionId());

        bbase.usage().recordNoFireBase(RECORD_PATH, map);
        bbase.logv(TAG, StringFog.decrypt("") + pageType + StringFog.decrypt("") + map);
    }
}
