package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

/** An app-supplied builder of the Notification for a push message (NotificationHelper falls back to its own). */
public interface PushNotificationBuilder {

    Notification buildNotification(Context context, NotificationMessage message);

    String getDeveloperArg0();
}
