package com.daltedex.metis;

import android.app.Activity;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * One foreground session of the app: from the first started Activity to the last stopped one.
 * At its end it records how long the app stayed in the foreground and how many screens it showed.
 */
class AppSession {
    private final AbsMetisAssist mAssist;
    private final long mStartTime = SystemClock.elapsedRealtime();
    private long mResumeTime;
    private long mResumedDuration;
    private int mPageCount;
    private String mFirstActivity;

    AppSession(AbsMetisAssist assist) {
        mAssist = assist;
    }

    void onActivityStart(Activity activity) {
        if (mFirstActivity == null) {
            mFirstActivity = activity.getClass().getName();
        }
        mPageCount++;
    }

    void onActivityResume(Activity activity) {
        mResumeTime = SystemClock.elapsedRealtime();
    }

    void onActivityPause(Activity activity) {
        if (mResumeTime > 0) {
            mResumedDuration += SystemClock.elapsedRealtime() - mResumeTime;
            mResumeTime = 0;
        }
    }

    void onActivityStop(Activity activity) {
    }

    void endSession() {
        Map<String, Object> params = new HashMap<>();
        params.put("first_activity", mFirstActivity);
        params.put("page_count", mPageCount);
        params.put("duration", SystemClock.elapsedRealtime() - mStartTime);
        params.put("resumed_duration", mResumedDuration);
        if (mAssist != null) {
            mAssist.onStatisticRecord("metis", "app_session", params);
        }
    }
}
