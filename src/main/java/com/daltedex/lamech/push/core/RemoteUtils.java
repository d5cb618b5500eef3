package com.daltedex.lamech.push.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.daltedex.lamech.common.log.TLog;

/** The presentation service's hourly wake-up that looks for new push data. */
class RemoteUtils {
    static final String ACTION_UPDATE = "com.daltedex.lamech.push.ACTION_UPDATE";

    static void setUpdateAlarm(Context context, String tag) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (am == null) {
            return;
        }
        Intent intent = new Intent(ACTION_UPDATE).setPackage(context.getPackageName());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 0);
        am.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
                AlarmManager.INTERVAL_HOUR, pi);
        TLog.d(tag, "update alarm set");
    }
}
