package cn.jpush.android.o;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.notification.NotificationHelper;
import cn.jpush.android.support.AppUtils;

/**
 * Notification channel, priority, defaults and sound of a push notification: fills {@link a_2} from the message's
 * channel id, priority, alert type and sound name, creating the channel (Android O+) when it doesn't exist yet.
 */
public class a {

    public static class a_2 {
        /** Channel id. */
        public String a;
        /** Channel name ("" for the app's name). */
        public String b;
        /** Priority, -2..2. */
        public int c;
        /** Alert type (-1 all). */
        public int d;
        /** Notification defaults. */
        public int e;
        /** Sound resource name. */
        public String f;
        /** Sound, or null for the default one. */
        public Uri g;
        /** Whether the channel is set. */
        public boolean h;

        public a_2(String channelId, String channelName, int priority, int alertType, String sound) {
            this.a = channelId;
            this.b = channelName;
            this.c = priority;
            this.d = alertType;
            this.f = sound;
        }
    }

    public static void a(Context context, a_2 params) {
        params.c = Math.max(-2, Math.min(2, params.c));
        params.e = params.d == -1 ? Notification.DEFAULT_ALL : params.d & Notification.DEFAULT_ALL;
        params.g = NotificationHelper.buildResourceUri(context, params.f);
        if (params.g != null) {
            params.e &= ~Notification.DEFAULT_SOUND;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            if (TextUtils.isEmpty(params.a)) {
                params.a = context.getPackageName();
            }
            params.h = a(context, params.a, params.b, params.c, params.g);
        }
    }

    /** The app's default channel, made once (Android O+). */
    public static void a(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            a(context, context.getPackageName(), "", 0, null);
        }
    }

    private static boolean a(Context context, String id, String name, int priority, Uri sound) {
        try {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm.getNotificationChannel(id) != null) {
                return true;
            }
            int importance = priority >= 1 ? NotificationManager.IMPORTANCE_HIGH
                    : priority == 0 ? NotificationManager.IMPORTANCE_DEFAULT
                    : priority == -1 ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_MIN;
            NotificationChannel channel = new NotificationChannel(id,
                    TextUtils.isEmpty(name) ? AppUtils.getAppName(context) : name, importance);
            if (sound != null) {
                channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            nm.createNotificationChannel(channel);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
