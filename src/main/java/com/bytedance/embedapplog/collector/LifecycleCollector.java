package com.bytedance.embedapplog.collector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.embedapplog.database.SessionRecord;
import com.bytedance.embedapplog.scheduler.EventDispatcher;

/**
 * Turns screens into session records: a resumed Activity opens a record (duration -1, unset), a paused one
 * closes it with the time it was shown. The dispatcher starts and ends sessions from these.
 */
public class LifecycleCollector implements Application.ActivityLifecycleCallbacks {
    private SessionRecord current;

    @Override
    public void onActivityResumed(Activity activity) {
        SessionRecord record = new SessionRecord();
        record.sessionId2 = activity.getClass().getName();
        record.duration = -1;
        current = record;
        EventDispatcher.addEvent(record);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SessionRecord opened = current;
        if (opened == null) {
            return;
        }
        current = null;
        SessionRecord record = (SessionRecord) opened.copy();
        record.createTime = System.currentTimeMillis();
        record.duration = Math.max(0, record.createTime - opened.createTime);
        EventDispatcher.addEvent(record);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
