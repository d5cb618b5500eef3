package cn.jpush.android.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.helper.EventReporter;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.message.PushMessage;
import cn.jpush.android.notification.NotificationHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

public class ThirdPushDispatcher {
    public static PushMessage buildMessage(Context context, String regId, String msgData) {
        return PushMessage.parseWithContext(context, msgData, regId);
    }

    private static void launchActivity(Context context, PushMessage pushMessage) {
        Intent intent = null;
        if (2 == pushMessage.richType) {
            intent = NotificationHelper.createPopWinIntent(context,
                    StringFog.decrypt(""), pushMessage);
        } else {
            intent = NotificationHelper.createPushIntent(context,
                    StringFog.decrypt(""), pushMessage);
        }
        if (null != intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.getApplicationContext().startActivity(intent);
        }
    }

    private static void sendReceipt(Context context, PushMessage pushMessage, String regId, int protocol) {
        Logger.v(StringFog.decrypt(""),
                StringFog.decrypt(""));
        pushMessage.pushMode = protocol;
        NotificationHelper.dispatchNotificationAction(context,
                StringFog.decrypt(""), pushMessage, null);
        EventReporter.report(pushMessage.msgId, regId, pushMessage.platform, 1018, context);
    }

    public static void pushMessage(Context context, String regId, String data, int pushFilter, byte platform, boolean isValid) {
        if (null == context) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return;
        }
        if (TextUtils.isEmpty(regId)) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return;
        }
        Logger.v(StringFog.decrypt(""),
                StringFog.decrypt("") + regId);
        PushMessage pushMessage = buildMessage(context, regId, data);
        Logger.v(StringFog.decrypt(""),
                StringFog.decrypt("") + pushMessage);
        if (null == pushMessage) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return;
        }
        if (TextUtils.isEmpty(pushMessage.msgId)) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return;
        }
        pushMessage.platform = platform;
        if (isValid) {
            deliverMessage(context, pushMessage, data, pushFilter);
        } else {
            sendReceipt(context, pushMessage, data, pushFilter);
        }
    }

    // broadcast the message, or open the activity directly when the message asks for it
    private static void deliverMessage(Context context, PushMessage message, String regId, int protocol) {
        Logger.v(StringFog.decrypt(""),
                StringFog.decrypt(""));
        message.pushMode = protocol;
        if (!message.isRichPush) {
            NotificationHelper.dispatchNotificationAction(context,
                    StringFog.decrypt(""), message, null);
            EventReporter.report(message.msgId, regId, message.platform, 1000, context);
        } else {
            launchActivity(context, message);
        }
    }
}
