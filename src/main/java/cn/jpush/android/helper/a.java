package cn.jpush.android.helper;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.service.JPushMessageReceiver;

/** Hands push results and messages to the app's own {@link JPushMessageReceiver}, when it declares one. */
public class a {
    /** Extra of the notification handed over with an action. */
    public static final String EXTRA_NOTIFICATION = "cn.jpush.android.NOTIFICATION";
    private static final a INSTANCE = new a();

    public static a a() {
        return INSTANCE;
    }

    public void a(Context context, JPushMessageReceiver receiver, Intent intent) {
        a(receiver, context, intent);
    }

    public static void a(JPushMessageReceiver receiver, Context context, Intent intent) {
        receiver.onReceive(context, intent);
    }

    public static void a(Context context, CustomMessage message) {
        JPushMessageReceiver receiver = JPushConstants.getPushMessageReceiver(context);
        if (receiver != null) {
            receiver.onMessage(context, message);
        }
    }

    public static void a(Context context, Intent intent) {
        JPushMessageReceiver receiver = JPushConstants.getPushMessageReceiver(context);
        if (receiver != null) {
            receiver.onMultiActionClicked(context, intent);
        }
    }

    /** A notification event (arrived, opened …, named by {@code action}) as an intent to the app's receiver. */
    public static void a(Context context, NotificationMessage message, String action) {
        JPushMessageReceiver receiver = JPushConstants.getPushMessageReceiver(context);
        if (receiver != null) {
            Intent intent = new Intent(action);
            intent.putExtra(EXTRA_NOTIFICATION, message);
            a(receiver, context, intent);
        }
    }
}
