package cn.jiguang.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.jiguang.internal.JConstants;
import cn.jpush.android.service.AlarmReceiver;

import com.valdevan.games.free.merge.building.android.StringFog;

import cn.jiguang.logging.Logger2;

public final class AlarmScheduler {
    public static void scheduleRepeatingAlarm(Context context) {
        long intervalMs = JConstants.DEFAULT_ALARM_DELAY * 1000;
        long triggerTime = System.currentTimeMillis() + intervalMs;

        Logger2.info(
                StringFog.decrypt(""),
                StringFog.decrypt("") + intervalMs + StringFog.decrypt("")
        );

        try {
            Intent intent = new Intent(context, AlarmReceiver.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(StringFog.decrypt(""));

            if (Build.VERSION.SDK_INT < 19) {
                alarmManager.setInexactRepeating(0, triggerTime, intervalMs, pendingIntent);
            } else {
                alarmManager.setWindow(0, triggerTime, 0L, pendingIntent);
            }
        } catch (Throwable t) {
            Logger2.warnExternal(
                    StringFog.decrypt(""),
                    StringFog.decrypt("") + t
            );
        }
    }
}
