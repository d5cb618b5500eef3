package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

import cn.jpush.android.helper.EventReporter;

/** Public API of the push features used by the code: result codes, notification limit, cancel and report. */
public class JPushInterface {
    /** How many push notifications are kept shown by default. */
    public static final int DEFAULT_NOTIFICATION_NUM = 5;

    /** Result codes of tag, alias and mobile-number operations (0 is success). */
    public static class ErrorCode {
        public static final int TIMEOUT = 6001;
        public static final int UNKNOWN_ERROR = 6002;
        public static final int NULL_TAGANDALIAS = 6003;
        public static final int INVALID_ALIAS = 6004;
        public static final int INVALID_TAGS = 6005;
        public static final int TOO_LONG_ALIAS = 6006;
        public static final int TOO_LONG_TAGS = 6007;
        public static final int TOO_MANY_TAGS = 6008;
        public static final int TOO_LONG_TAGALIAS = 6009;
        public static final int INVOKE_TOO_SOON = 6010;
        public static final int PUSH_STOPED = 6011;
        public static final int INCORRECT_TIME = 6012;
        public static final int ERROR_CODE_TOO_BUSY = 6013;
        public static final int ERROR_CODE_TAG_OPERATORING = 6014;
        public static final int ERROR_CODE_ALIAS_OPERATORING = 6015;
        public static final int ERROR_CODE_TOO_MANY_TAGS = 6016;
        public static final int ERROR_CODE_ALIAS_LIMIT = 6017;
        public static final int ERROR_CODE_INVALIDREQ = 6018;
        public static final int ERROR_CODE_INVALIDUSER = 6019;
        public static final int ERROR_CODE_BLACKLIST = 6020;
        public static final int ERROR_CODE_GET_FAILED = 6021;
        public static final int ERROR_CODE_SERVER_UNAVAILABLE = 6022;
        public static final int ERROR_CODE_INVALID_MOBILENUMBER = 6023;
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    /** Reports that the user opened the notification of message {@code msgId} (shown by {@code platform}). */
    public static void reportNotificationOpened(Context context, String msgId, byte platform) {
        EventReporter.report(msgId, "", platform, 1000, context);
    }
}
