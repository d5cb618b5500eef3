package com.daltedex.ads.naga.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.daltedex.ads.naga.R;
import com.valdevan.games.free.merge.building.android.StringFog;

public abstract class NotificationHelper {

    public Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(StringFog.decrypt(""));
    }

    public NotificationManager notificationManager;

    public NotificationCompat.Builder createNotificationBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                StringFog.decrypt(""));
        builder.setContentTitle(null);
        builder.setContentText(null);
        builder.setContentIntent(null);
        builder.setSmallIcon(R.drawable.__naga__small_icon_download);
        builder.setDefaults(1);
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setTicker(context.getString(R.string.naga_download_notification_ticker));
        builder.setPriority(NotificationCompat.PRIORITY_LOW);
        builder.setCategory(StringFog.decrypt(""));
        builder.setAutoCancel(false);
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);
        builder.setStyle(null);
        return builder;
    }

    public void showNotification(Notification notification, int notificationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = context.getString(R.string.naga_download_notification_name);
            String channelId = StringFog.decrypt("");
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(context.getString(R.string.naga_download_notification_desc));
            // Register the channel with the system.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(mChannel);
            }

        }
        notificationManager.notify(notificationId, notification);
    }
}
