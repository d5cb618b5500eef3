package com.daltedex.metis;

import android.app.Activity;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Activities of one task. A task that starts with the launcher Activity is the app's own; the others
 * (an ad SDK's screens, a notification's deep link) are recorded with the Activities they went through.
 */
class TaskSession {
    private final String mLauncherActivity;
    private final String mOrigin;
    private final AbsMetisAssist mAssist;
    private final long mStartTime = SystemClock.elapsedRealtime();
    private final List<String> mActivities = new ArrayList<>();
    private final List<Integer> mAlive = new ArrayList<>();
    private int mTaskId = -1;
    private int mStarted;

    TaskSession(String launcherActivity, String origin, AbsMetisAssist assist) {
        mLauncherActivity = launcherActivity;
        mOrigin = origin;
        mAssist = assist;
    }

    /** @return true when the Activity belongs to this task (the first one always does). */
    boolean onActivityCreate(Activity activity) {
        int taskId = activity.getTaskId();
        if (mTaskId != -1 && mTaskId != taskId) {
            return false;
        }
        mTaskId = taskId;
        mActivities.add(activity.getClass().getName());
        mAlive.add(activity.hashCode());
        return true;
    }

    void onActivityStart(Activity activity) {
        if (mAlive.contains(activity.hashCode())) {
            mStarted++;
        }
    }

    void onActivityStop(Activity activity) {
        if (mAlive.contains(activity.hashCode())) {
            mStarted = Math.max(0, mStarted - 1);
        }
    }

    /** @return true when the task has no Activity left, the session then is over and recorded. */
    boolean onActivityDestroy(Activity activity) {
        if (!mAlive.remove(Integer.valueOf(activity.hashCode())) || !mAlive.isEmpty()) {
            return false;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("launcher", mActivities.isEmpty() ? null : mActivities.get(0).equals(mLauncherActivity));
        params.put("origin", mOrigin);
        params.put("activities", mActivities.toString());
        params.put("duration", SystemClock.elapsedRealtime() - mStartTime);
        if (mAssist != null) {
            mAssist.onStatisticRecord("metis", "task_session", params);
        }
        return true;
    }
}
