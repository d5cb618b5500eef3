package cn.jpush.android.ups;

import android.content.Context;
import android.os.Bundle;

import cn.jpush.android.notification.NotificationHelper;

/** Results of the app's unified push (UPS) calls (register, turn on/off), handed to the app's receiver. */
public class UPSPushHelper {
    /** Extras of the result. */
    public static final String EXTRA_SEQUENCE = "ups_sequence";
    public static final String EXTRA_ACTION = "ups_action";

    public static void upsCallBack(Context context, int sequence, String action, int code, String message) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SEQUENCE, sequence);
        bundle.putString(EXTRA_ACTION, action);
        NotificationHelper.sendMessageReceiverBroadcast(context, 0, code, message, bundle);
    }
}
