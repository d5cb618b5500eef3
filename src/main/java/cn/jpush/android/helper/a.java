package cn.jpush.android.helper;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

/** Hands push results and messages to the app's own {@link JPushMessageReceiver}. */
public class a {

    public static void a(JPushMessageReceiver receiver, Context context, Intent intent) {
        receiver.onReceive(context, intent);
    }
}
