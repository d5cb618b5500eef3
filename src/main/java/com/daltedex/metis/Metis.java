package com.daltedex.metis;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.daltedex.metis.oms.OMSession;
import com.daltedex.metis.util.MetisLogger;
import com.daltedex.metis.util.MetisUtil;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Metis {

    private static Metis sInstance;
    private static final String AD_ACTIVITYS_FILE = StringFog.decrypt("");
    private static final String EXTRA_TU = StringFog.decrypt("");

    private static final String TAG = Metis.class.getSimpleName();

    public static Application mApplication;
    public static String mProcessName;
    public static AbsMetisAssist mListener;
    public static long mThirdSdkActivityStartTime;
    public static long mThirdSdkActivityReadyToShowTime;
    private static long mScreenUnLockTime = 0;
    public static HashMap<Long,Long> mThirdAdActivityDurationMap = new HashMap<>();//第三方sdk activity在前台时间

    public static Metis getInstance() {
        if (sInstance == null) {
            synchronized (Metis.class) {
                if (sInstance == null) {
                    sInstance = new Metis();
                }
            }
        }
        return sInstance;
    }

    private String mLauncherActivity;
    private String mLauncherSessionOrigin;
    private VDLifecycleCallback mLifecycle;
    private AppSession mCurrentAppSession = null;
    private ArrayList<TaskSession> mTaskSessions = new ArrayList<>();

    private List<String> mMaterialActivityList = new ArrayList<>();
    private HashMap<Integer, HashMap<String,Object>> mActivityDataFormDeskList = new HashMap<>();
    private SoftReference<Activity> mCurrentActivityRef;
    private List<String> mThirdAdSdkActivityWhiteList = new ArrayList<>();
    private ScreenBroadcastReceiver mScreenBroadcastReceiver;

    private Metis() {
        mThirdAdSdkActivityWhiteList.add(StringFog.decrypt(""));
        mThirdAdSdkActivityWhiteList.add(StringFog.decrypt(""));
        mThirdAdSdkActivityWhiteList.add(StringFog.decrypt(""));
        mThirdAdSdkActivityWhiteList.add(StringFog.decrypt(""));
        mScreenBroadcastReceiver = new ScreenBroadcastReceiver();
    }

    public Activity getCurrentActivity() {
        return mCurrentActivityRef != null ? mCurrentActivityRef.get() : null;
    }

    public void init(Application application, String launcherActivity, AbsMetisAssist listener) {
        MetisLogger.d(TAG, StringFog.decrypt("") + application);

        if (application == null || listener == null) {
            throw new RuntimeException(StringFog.decrypt(""));
        }

        mApplication = application;
        mProcessName = MetisUtil.getProcessName(application);
        mListener = new MetisAssistProxy(listener);
        MetisLogger.setDebug(mApplication);
        start(launcherActivity);

        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(StringFog.decrypt(""));
        localIntentFilter.addAction(StringFog.decrypt(""));
        localIntentFilter.addAction(StringFog.decrypt(""));
        mApplication.registerReceiver(mScreenBroadcastReceiver, localIntentFilter);
    }

    public void start(String launcherActivity) {
        MetisLogger.d(TAG, StringFog.decrypt("") + launcherActivity);
        mLauncherActivity = launcherActivity;
        mLifecycle = new VDLifecycleCallback();
        mApplication.registerActivityLifecycleCallbacks(mLifecycle);
    }

    private void initMaterialActivityList() {
        StringBuffer buffer = new StringBuffer();
        try {
            InputStream inputStream = mApplication.getAssets().open(AD_ACTIVITYS_FILE);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
            if (buffer.length() <= 0) {
                return;
            }
            JSONObject jsonObject = new JSONObject(buffer.toString());
            MetisLogger.d(TAG, StringFog.decrypt("") + jsonObject);
            JSONArray jsonArray = jsonObject.optJSONArray(StringFog.decrypt(""));
            MetisLogger.d(TAG, StringFog.decrypt("") + jsonArray);
            if (null != jsonArray) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String activityName = jsonArray.optString(i);
                    MetisLogger.d(TAG, StringFog.decrypt("") + activityName);
                    mMaterialActivityList.add(activityName);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isShowable(int triggerMode, String materialName, boolean isPrewarm) {
        boolean isAppForeGround = mLifecycle.mLastResumeActivity != null;
        boolean isDeviceLocked = MetisUtil.isDeviceLocked(mApplication);
        boolean isScreenOn = MetisUtil.isScreenOn(mApplication);
        boolean isUSBConnected = MetisUtil.isUSBConnected(mApplication);
        long screenOnDelta = SystemClock.elapsedRealtime() - mScreenUnLockTime;//距上次解锁的时间
        MetisLogger.d(TAG, StringFog.decrypt("") + triggerMode + StringFog.decrypt("") + materialName);
        MetisLogger.d(TAG, StringFog.decrypt("") + isAppForeGround + StringFog.decrypt("") + isDeviceLocked + StringFog.decrypt("") + isScreenOn);

        Map<String, Object> params = new HashMap<>();
        params.put(StringFog.decrypt(""), triggerMode);
        params.put(StringFog.decrypt( ""), isAppForeGround);
        params.put(StringFog.decrypt(""), screenOnDelta);
        params.put(StringFog.decrypt(""), isDeviceLocked);
        params.put(StringFog.decrypt(""), isScreenOn);
        params.put(StringFog.decrypt(""), isUSBConnected);
        params.put(StringFog.decrypt(""), materialName);
        params.put(StringFog.decrypt(""), isPrewarm);

        mListener.onStatisticRecord(StringFog.decrypt(""), StringFog.decrypt(""), params);
        return true;
    }

    public boolean isAppForeGround(){
        return mLifecycle.mLastResumeActivity != null;
    }

    public void onStatisticRecord(String eventId, Map<String, Object> params) {
        if (mListener != null) {
            mListener.onStatisticRecord(StringFog.decrypt(""), eventId, params);
        }
    }

    class ScreenBroadcastReceiver extends BroadcastReceiver{
        private String action = null;
        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (StringFog.decrypt("").equals(action)) {
                MetisLogger.d(TAG, StringFog.decrypt(""));
                if(!MetisUtil.isKeyguardSecure(context)){//无锁屏密码时
                    OMSession.intoOMSBackGround(false);
                }
            } else if (StringFog.decrypt("").equals(action)) {
                OMSession.intoOMSBackGround(true);
            } else if (StringFog.decrypt("").equals(action)) {
                MetisLogger.d(TAG, StringFog.decrypt(""));
                mScreenUnLockTime = SystemClock.elapsedRealtime();
                OMSession.intoOMSBackGround(false);
            }
        }

    }

    static class ActivityMessage {
        int hash;//hashcode
        String name;//class name
    }

    static class StatusMessage {
        long resumeStartTime;
        long showDuration;//当前页面显示时长
    }

    class VDLifecycleCallback implements Application.ActivityLifecycleCallbacks {

        private ActivityMessage mLastResumeActivity;//最后一个处于resume状态的activity
        private long mLastResumeTime;
        private int mActivityCount;//处于start与stop之间的activity个数
        private Map<Integer, StatusMessage> mStatusMap = new HashMap<>();
        private AtomicInteger activitysNum = new AtomicInteger(0);//处于start与stop状态的activity个数
        private long mEnterForegroundTimestamp;
        private long mTotalResumeTime;//当前session中累计的resume状态时长

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            MetisLogger.d(TAG, StringFog.decrypt("") + activity);
            boolean enterNewSession = true;
            for (TaskSession taskSession : mTaskSessions) {
                if (taskSession.onActivityCreate(activity)) {
                    enterNewSession = false;
                    break;
                }
            }
            if (enterNewSession) {
                TaskSession taskSession = new TaskSession(mLauncherActivity, mLauncherSessionOrigin, mListener);
                taskSession.onActivityCreate(activity);
                mTaskSessions.add(taskSession);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            mActivityCount++;
            MetisLogger.d(TAG, StringFog.decrypt("") + activity + StringFog.decrypt("") + mActivityCount);
            mCurrentActivityRef = new SoftReference<Activity>(activity);
            int num = activitysNum.incrementAndGet();
            if (num > 0) {
                mIsAppBackGround.set(false);
                MetisLogger.d(StringFog.decrypt(""),StringFog.decrypt("") + mIsAppBackGround.get());
            }
            if (mActivityCount == 1) {
                MetisLogger.d(TAG, StringFog.decrypt(""));
                mEnterForegroundTimestamp = SystemClock.elapsedRealtime();
                mCurrentAppSession = new AppSession(mListener);

                String className = activity.getClass().getCanonicalName();
                boolean isDeviceLocked = MetisUtil.isDeviceLocked(mApplication);
                boolean isScreenOn = MetisUtil.isScreenOn(mApplication);
                boolean isUSBConnected = MetisUtil.isUSBConnected(mApplication);
                MetisLogger.d(TAG, StringFog.decrypt("") + isDeviceLocked + StringFog.decrypt("") + isScreenOn);
                MetisLogger.d(TAG, StringFog.decrypt("") + className + StringFog.decrypt(""));

                int intentFlags = -1;
                if (className != null && className.contains(StringFog.decrypt(""))) {
                    intentFlags = activity.getIntent().getIntExtra(EXTRA_TU, -1);
                    MetisLogger.d(TAG, StringFog.decrypt("") + intentFlags);
                }
                HashMap<String,Object> deskActivityDataMap = new HashMap<>();
                deskActivityDataMap.put(StringFog.decrypt(""), className);
                deskActivityDataMap.put(StringFog.decrypt(""), intentFlags);
                deskActivityDataMap.put(StringFog.decrypt(""), isDeviceLocked);
                deskActivityDataMap.put(StringFog.decrypt(""), isScreenOn);
                deskActivityDataMap.put(StringFog.decrypt(""), isUSBConnected);
                mActivityDataFormDeskList.put(activity.hashCode(),deskActivityDataMap);
                StatusMessage statusMessage = new StatusMessage();
                mStatusMap.put(activity.hashCode(),statusMessage);
            }

            if (mCurrentAppSession != null) {
                mCurrentAppSession.onActivityStart(activity);
            }

            for (TaskSession taskSession : mTaskSessions) {
                taskSession.onActivityStart(activity);
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            MetisLogger.d(TAG, StringFog.decrypt("") + activity);
            if (mThirdAdSdkActivityWhiteList.contains(activity.getClass().getName())) {
                long showTime = System.currentTimeMillis() - mThirdSdkActivityReadyToShowTime;
                MetisLogger.d(StringFog.decrypt(""), StringFog.decrypt("") + showTime);
                if (showTime < 5000) {//解决广告所处activity生命周期onResume回调前时刻广告onShow回调情况
                    mThirdSdkActivityStartTime = mThirdSdkActivityReadyToShowTime;
                }
            }
            mLastResumeTime = SystemClock.elapsedRealtime();
            ActivityMessage msg = new ActivityMessage();
            msg.name = activity.getClass().getName();
            msg.hash = activity.hashCode();
            mLastResumeActivity = msg;
            if(mStatusMap.containsKey(activity.hashCode())){
                mStatusMap.get(activity.hashCode()).resumeStartTime = SystemClock.elapsedRealtime();
            }
            if (mCurrentAppSession != null) {
                mCurrentAppSession.onActivityResume(activity);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            long duration = SystemClock.elapsedRealtime() - mLastResumeTime;
            mTotalResumeTime += duration;
            MetisLogger.d(TAG, StringFog.decrypt("") + activity + StringFog.decrypt("") + mTotalResumeTime);
            if (mThirdAdSdkActivityWhiteList.contains(activity.getClass().getName())) {
                long thirdAdundleActivityShowTime = System.currentTimeMillis() - mThirdSdkActivityStartTime;
                if (!mThirdAdActivityDurationMap.containsKey(mThirdSdkActivityStartTime)) {
                    MetisLogger.d(StringFog.decrypt(""), StringFog.decrypt("") + thirdAdundleActivityShowTime);
                    mThirdAdActivityDurationMap.put(mThirdSdkActivityStartTime, thirdAdundleActivityShowTime);
                }
            }
            if (mCurrentAppSession != null) {
                mCurrentAppSession.onActivityPause(activity);
            }

            if(mStatusMap.containsKey(activity.hashCode())){
                StatusMessage statusMessage = mStatusMap.get(activity.hashCode());
                statusMessage.showDuration = SystemClock.elapsedRealtime() - statusMessage.resumeStartTime;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            mActivityCount--;
            MetisLogger.d(TAG, StringFog.decrypt("") + activity + StringFog.decrypt("") + mActivityCount);
            int num = activitysNum.decrementAndGet();
            if (num == 0) {
                mIsAppBackGround.set(true);
                MetisLogger.d(StringFog.decrypt(""),StringFog.decrypt("") + mIsAppBackGround.get());
            }

            int activityHashcode = activity.hashCode();
            if(mActivityDataFormDeskList.containsKey(activityHashcode)){
                HashMap<String,Object> landingMap = mActivityDataFormDeskList.get(activityHashcode);
                boolean isTU = false;
                ViewGroup mDecorView = (ViewGroup)activity.getWindow().getDecorView();
                View tubeText = mDecorView.findViewWithTag(StringFog.decrypt(""));
                String mode = activity.getIntent()
                        .getStringExtra(StringFog.decrypt(""));
                if (tubeText != null || !TextUtils.isEmpty(mode)) {
                    isTU = true;
                }

                String lastResumeActivityName = "";
                long backGroundForegroundDelta = mEnterForegroundTimestamp - mScreenUnLockTime;
                boolean isFromLockScreen = (backGroundForegroundDelta >= 0 ? Math.abs(backGroundForegroundDelta) < 200L : true);
                if(mLastResumeActivity != null && mLastResumeActivity.hash != activityHashcode){
                    lastResumeActivityName = mLastResumeActivity.name;
                }
                long landingDelta = 0;
                if(mStatusMap.containsKey(activityHashcode)){
                    landingDelta = mStatusMap.get(activityHashcode).showDuration;
                }
                MetisLogger.d(TAG, StringFog.decrypt("") + activity.getClass().getName() + StringFog.decrypt("") + lastResumeActivityName + StringFog.decrypt("") + backGroundForegroundDelta);
                MetisLogger.d(TAG, StringFog.decrypt("") + isTU + StringFog.decrypt("") + mode + StringFog.decrypt("") +landingDelta);

                if (landingMap != null) {
                    landingMap.put(StringFog.decrypt(""), landingDelta);
                    landingMap.put(StringFog.decrypt(""), lastResumeActivityName);
                    landingMap.put(StringFog.decrypt(""), isTU);
                    landingMap.put(StringFog.decrypt(""), mode);
                    landingMap.put(StringFog.decrypt(""), mEnterForegroundTimestamp);
                    landingMap.put(StringFog.decrypt(""), mScreenUnLockTime);
                    landingMap.put(StringFog.decrypt(""), backGroundForegroundDelta);
                    landingMap.put(StringFog.decrypt(""), isFromLockScreen);

                    mListener.onStatisticRecord(StringFog.decrypt(""), StringFog.decrypt(""), landingMap);
                }
                mActivityDataFormDeskList.remove(activityHashcode);
            }
            if(mStatusMap.containsKey(activityHashcode)){
                mStatusMap.remove(activityHashcode);
            }
            if (mCurrentAppSession != null) {
                mCurrentAppSession.onActivityStop(activity);
            }

            if (mActivityCount == 0) {
                MetisLogger.d(TAG, StringFog.decrypt(""));
                mActivityDataFormDeskList.clear();
                mStatusMap.clear();
                mLastResumeActivity = null;
                mLastResumeTime = 0;
                mTotalResumeTime = 0;
                if (mCurrentAppSession != null) {
                    mCurrentAppSession.endSession();
                    mCurrentAppSession = null;
                }
            }
            for(TaskSession taskSession : mTaskSessions) {
                taskSession.onActivityStop(activity);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            MetisLogger.d(TAG, StringFog.decrypt("") + activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            MetisLogger.d(TAG, StringFog.decrypt("") + activity);
            ArrayList<TaskSession> deletingSessions = new ArrayList<>();
            for (TaskSession taskSession : mTaskSessions) {
                boolean deletingSession = taskSession.onActivityDestroy(activity);
                if (deletingSession) {
                    deletingSessions.add(taskSession);
                }
            }
            mTaskSessions.removeAll(deletingSessions);
        }

        private boolean isMaterialActivity(Activity activity) {
            return mMaterialActivityList.contains(activity.getClass().getCanonicalName());
        }

    }
    public boolean isAppBackGround() {
        return mIsAppBackGround.get();
    }
    private AtomicBoolean mIsAppBackGround = new AtomicBoolean(true);
}
