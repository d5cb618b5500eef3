package com.daltedex.business.func.apptracer;

import android.os.SystemClock;

/** When (wall clock and elapsed time) an activity marked a point of the app session. */
final class ActivityTimePoint {
    String activityName;
    long elapsedRealtime;
    long timeStamp;

    /** Sets the point to now for the activity, reusing the given instance when there is one. */
    static ActivityTimePoint createOrReset(ActivityTimePoint point, String activityName) {
        if (point == null) {
            point = new ActivityTimePoint();
        }
        point.activityName = activityName;
        point.elapsedRealtime = SystemClock.elapsedRealtime();
        point.timeStamp = System.currentTimeMillis();
        return point;
    }
}
