package cn.jpush.android.o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.message.PushMessage;
import cn.jpush.android.notification.NotificationHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Push notifications with a show window: shows a message when its start time comes and takes its notification
 * away at its end time. Tasks wait in memory; {@code a(context, null)} runs the ones that are due.
 */
public class d {
    private static final d INSTANCE = new d();
    private final List<a> tasks = new ArrayList<a>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** A task: at {@code time}, show {@code message}, or cancel the notification {@code notificationId}. */
    public static class a {
        final long time;
        final PushMessage message;
        final int notificationId;

        public a(long time, PushMessage message) {
            this.time = time;
            this.message = message;
            this.notificationId = 0;
        }

        public a(long time, int notificationId) {
            this.time = time;
            this.message = null;
            this.notificationId = notificationId;
        }
    }

    public static d a() {
        return INSTANCE;
    }

    public void a(final Context context, a task) {
        if (task != null) {
            synchronized (tasks) {
                tasks.add(task);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    a(context, null);
                }
            }, Math.max(0L, task.time - System.currentTimeMillis()));
            return;
        }
        List<a> due = new ArrayList<a>();
        long now = System.currentTimeMillis();
        synchronized (tasks) {
            for (Iterator<a> it = tasks.iterator(); it.hasNext();) {
                a t = it.next();
                if (t.time <= now) {
                    due.add(t);
                    it.remove();
                }
            }
        }
        for (a t : due) {
            if (t.message != null) {
                NotificationHelper.dispatchNotification(context, t.message);
            } else {
                NotificationHelper.cancelNotificationById(context, t.notificationId);
            }
        }
    }
}
