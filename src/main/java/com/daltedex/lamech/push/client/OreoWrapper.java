package com.daltedex.lamech.push.client;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Build;

/** Android 8+: the push service's notification channel and, when it must, its foreground notification. */
@TargetApi(Build.VERSION_CODES.O)
public class OreoWrapper {
    static final String CHANNEL_ID = "lamech_push";
    private static final int FOREGROUND_ID = 0x1a3ec;

    public static void createNotificationChannel(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /** A service started while the app is in the background must show a notification within 5 s (Android 8+). */
    public static void startForegroundIfNeed(Service service) {
        if (service.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
            Notification notification = new Notification.Builder(service, CHANNEL_ID)
                    .setSmallIcon(service.getApplicationInfo().icon != 0 ? service.getApplicationInfo().icon : android.R.drawable.stat_notify_sync)
                    .build();
            service.startForeground(FOREGROUND_ID, notification);
        }
    }
}
