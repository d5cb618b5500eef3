package cn.jpush.android.message;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.helper.EventReporter;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.notification.NotificationHelper;
import cn.jpush.android.protocol.MessageResponse;
import cn.jpush.android.protocol.PacketEncoder;
import cn.jpush.android.support.AppUtils;
import cn.jpush.android.tagalias.TagAliasHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.LineNumberReader;
import java.io.StringReader;
import java.util.Locale;

import org.json.JSONObject;

public class MessageDispatcher {

    private static final String TAG = StringFog.decrypt("");

    // Make message parameters from intent object for CustomMessage
    public static CustomMessage fromIntent(
            Intent intent) {
        CustomMessage message = null;
        try {
            String payload = intent.getStringExtra(StringFog.decrypt(""));
            String entity = intent.getStringExtra(StringFog.decrypt(""));
            JSONObject json = new JSONObject(payload);
            message = new CustomMessage();
            message.messageId = entity;
            message.appId = intent.getStringExtra(StringFog.decrypt(""));
            message.senderId = intent.getStringExtra(StringFog.decrypt(""));
            message.message = json.optString(StringFog.decrypt(""), "");
            message.contentType = json.optString(StringFog.decrypt(""), "");
            message.title = json.optString(StringFog.decrypt(""), "");
            message.extra = json.optString(StringFog.decrypt(""), "");
        } catch (Throwable e) {
            Logger.w(TAG, StringFog.decrypt("") + e.getMessage());
        }

        return message;
    }

    private static cn.jpush.android.b.b toNotification(PushMessage pushMessage) {
        try {
            JSONObject msgObj = new JSONObject(pushMessage.rawJson);
            JSONObject geoFenceObj = msgObj.optJSONObject(StringFog.decrypt(""));
            cn.jpush.android.b.b geoFence = cn.jpush.android.b.b.a(geoFenceObj);
            if (geoFence != null) {
                geoFence.t = pushMessage;
                return geoFence;
            }
        } catch (Throwable throwable) {
        }
        return null;
    }

    private static void sendAck(Context context, int cmd, long entity, long rid) {
        byte[] bytes = PacketEncoder.encodeFrame(0, (byte) cmd, entity);
        JCoreHelper.sendData(context, StringFog.decrypt(""), 4, 2, rid, bytes);
    }

    public static void handleMessage(Context context, int cmd, String data, String appId, String senderId,
                                     long entity, byte mode) throws Throwable {

        if (!appId.equals(context.getPackageName())) {
            Logger.e(TAG, StringFog.decrypt("") + appId + StringFog.decrypt("") + context.getPackageName());
            return;
        }

        Logger.d(TAG, StringFog.decrypt("") + entity);

        PushMessage pushMessage = PushMessage.parseWithIds(data, appId, senderId, entity);
        if (pushMessage == null) {
            return;
        }

        // Skip messages that were already received
        if (RecordCache.addRecord(context, pushMessage.toRecord())) {
            return;
        }

        if (NotificationHelper.isCanceled(context, pushMessage)) {
            return;
        }

        pushMessage.pushMode = mode;

        cn.jpush.android.b.b geoFence = toNotification(pushMessage);

        if (geoFence != null && !TextUtils.isEmpty(geoFence.a)) { // GeoFence
            cn.jpush.android.b.d.a(context).a(geoFence);
        } else { // Notification
            processNotification(context, pushMessage);
        }
    }

    public static void processNotification(Context context, PushMessage pushMessage)
            throws Throwable {

        Logger.d(TAG, StringFog.decrypt("") + pushMessage.displayFlags);

        // Bit 1: show a notification, bit 2: deliver as a custom message
        pushMessage.displayFlags = pushMessage.enabled
                ? pushMessage.messageType == 4
                ? 3
                : 1
                : 2;

        if ((pushMessage.displayFlags & 2) != 0) {
            Logger.d(TAG, StringFog.decrypt(""));
            if (TextUtils.isEmpty(pushMessage.localExtra) && TextUtils.isEmpty(pushMessage.messageUrl)) {
                Logger.ww(TAG, StringFog.decrypt(""));
            } else {
                sendBroadcastMessage(context, pushMessage);
            }
        }

        // Notification
        if ((pushMessage.displayFlags & 1) != 0) {

            Logger.d(TAG, StringFog.decrypt(""));

            if (cn.jpush.android.cache.a.j(context)) {
                Logger.i(TAG, StringFog.decrypt(""));
                return;
            }

            pushMessage.parseRawJson(context);

            if (!NotificationHelper.isInPushTime(context)) {
                EventReporter.reportAction(pushMessage.msgId, 986, context);
                Logger.ii(TAG, StringFog.decrypt(""));
                return;
            }

            NotificationHelper.showNotification(context, pushMessage);

        }

    }

    public static void handleCommand(Context context, MessageResponse msgResponse) {
        sendAck(context, msgResponse.getType(), msgResponse.getSequence(), msgResponse.getRid());
        long messageId = msgResponse.getSequence();
        final int command = msgResponse.getType();
        final String text = msgResponse.getText();
        Logger.d(TAG, StringFog.decrypt("") + command + StringFog.decrypt("") + messageId);
        Logger.v(TAG, StringFog.decrypt("") + text);
        Logger.d(TAG, StringFog.decrypt("") + text.getBytes().length);

        LineNumberReader reader = new LineNumberReader(new StringReader(text));
        try {
            String appId = reader.readLine();
            String auth = reader.readLine();

            if (appId == null) {
                Logger.e(TAG, StringFog.decrypt(""));
                return;
            }

            if (auth == null) {
                Logger.e(TAG, StringFog.decrypt(""));
                return;
            }

            int i = appId.length() + auth.length();
            i += 2; // 换行符

            //去掉头部分之后，更不应该为空
            if (text.length() <= i + 1) {
                Logger.d(TAG, StringFog.decrypt(""));
                return;
            }


            final String data = text.substring(i);

            // Match senderId
            if (!auth.equals(JCoreHelper.getAppKey(context))) {
                Logger.e(TAG, StringFog.decrypt("") + auth + StringFog.decrypt("") + JCoreHelper.getAppKey(context));
                return;
            }

            Logger.v(TAG, StringFog.decrypt("") + appId + StringFog.decrypt("") + auth + StringFog.decrypt("") + data);

            switch (command) {
                case 0:
                case 2:
                    handleMessage(context, command, data, appId, auth, messageId, (byte) 0);
                    break;
                case 20:
                    TagAliasHelper.dispatchCallback(context, data, 0, -1L);
                    break;
                case 100:
                case 101:
                    handleMessage(context, command, data, appId, auth, messageId, (byte) 0);
                    break;
                default:
                    Logger.ww(TAG, StringFog.decrypt(""));
                    break;
            }
        } catch (Throwable e) {
            Logger.e(TAG, StringFog.decrypt(""), e);
        }
    }

    public static void sendBroadcastMessage(Context context, PushMessage pushMessage) {
        try {
            String className = JPushConstants.getMessageReceiverClass(context);
            if (!TextUtils.isEmpty(className)) {
                Intent intent = new Intent(context, Class.forName(className));
                intent.setAction(AppUtils.buildPackageKey(context, StringFog.decrypt("")));
                intent.putExtra(StringFog.decrypt(""), pushMessage.rawJson);
                intent.putExtra(StringFog.decrypt(""), pushMessage.msgId);
                intent.putExtra(StringFog.decrypt(""), pushMessage.appId);
                intent.putExtra(StringFog.decrypt(""), pushMessage.appkey);
                // 用户可以通过注册JPushMessageReceiver来接收消息回调。
                if (JPushConstants.getPushMessageReceiver(context) != null) {
                    JPushConstants.getPushMessageReceiver(context).onMessage(context, fromIntent(intent));
                } else {
                    context.sendBroadcast(intent);
                }
            } else {
                Logger.dd(TAG, StringFog.decrypt(""));
                Intent intent = new Intent(StringFog.decrypt(""));
                intent.putExtra(StringFog.decrypt(""), pushMessage.appkey);
                intent.putExtra(StringFog.decrypt(""), pushMessage.localExtra);
                intent.putExtra(StringFog.decrypt(""), pushMessage.extraKey);
                intent.putExtra(StringFog.decrypt(""), pushMessage.extraValue);
                intent.putExtra(StringFog.decrypt(""), pushMessage.messageUrl);
                intent.putExtra(StringFog.decrypt(""), pushMessage.msgId);
                intent.addCategory(pushMessage.appId);
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent, String.format(Locale.ENGLISH, StringFog.decrypt(""), pushMessage.appId));
                Logger.i(TAG,
                        StringFog.decrypt("") + String.format(Locale.ENGLISH, StringFog.decrypt(""), pushMessage.appId));
            }

            if (pushMessage.pushMode != 0) {
                EventReporter.reportAction(pushMessage.msgId, "", pushMessage.pushMode, 1018, context);
            } else {
                EventReporter.reportAction(pushMessage.msgId, 1018, context);
            }
        } catch (Throwable e) {
            Logger.e(TAG, StringFog.decrypt("") + e.getMessage());
        }
    }

}
