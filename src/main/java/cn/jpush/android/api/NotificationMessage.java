package cn.jpush.android.api;

import java.io.Serializable;
import java.util.ArrayList;

/** A notification as the app's message receiver gets it (made by PushMessage.toNotificationMessage). */
public class NotificationMessage implements Serializable {
    public String msgId;
    public String appId;
    public String appkey;
    public int notificationId;
    public int notificationType;
    public int notificationBuilderId;
    public String notificationTitle;
    public String notificationContent;
    public int notificationStyle;
    public String notificationBigText;
    public String notificationBigPicPath;
    public String notificationInbox;
    public int notificationPriority;
    public String notificationCategory;
    public String notificationExtras;
    public int notificationAlertType;
    public String notificationChannelId;
    public String notificationSmallIcon;
    public String notificationLargeIcon;
    public String developerArg0;
    public String displayForeground;
    public boolean isRichPush;
    public int richType;
    public String _webPagePath;
    public ArrayList<String> showResourceList;
    public byte platform;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId + ", title='"
                + notificationTitle + "', content='" + notificationContent + "', extras='" + notificationExtras + "'}";
    }
}
