package cn.jpush.android.message;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.helper.EventReporter;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.support.AppUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushMessage implements Serializable {
   private static final long serialVersionUID = 8407025843324043625L;

   public String msgId;
   public String appId;
   public String appkey;

   public boolean enabled;
   public int pushMode;
   public int messageType;
   public int sendStatus;
   public int notificationId;
   public String localExtra;
   public boolean isRead;
   public int notificationBuilderId;
   public String extraValue;
   public String extraKey;
   public String groupId;
   public String messageUrl;
   public int dismissMode;
   /** What to show: bit 1 a notification, bit 2 a custom message (set by MessageDispatcher). */
   public int displayFlags;

   public int notificationType;
   public String notificationTitle;   //通知标题
   public String subTitle;
   public String notificationContent;  //通知内容
   public int notificationStyle;
   public String notificationBigText;
   public String notificationBigPicPath;
   public String notificationInbox;
   public int notificationPriority;   //通知的优先级
   public String notificationCategory;
   public String notificationExtras;
   public int notificationAlertType = -1;
   public String notificationChannelId="";
   public String displayForeground;
   public String iconPath;
   public String notificationSmallIcon;
   public String notificationLargeIcon;
   public String popupTitle;
   public int popupType;
   public String popupContent;
   public String popupUrl;
   public int popupStyle;

   public boolean isRichPush = false;
   public String richPushPath;
   public String richPushSource;
   public String webPagePath;
   public int richPushAction;

   public int richType = 0;

   public int richPushFlag;

   public ArrayList<String> showResourceList = new ArrayList<String>();
   public String richExtra1 = "";
   public String richExtra2 = "";

   public byte platform = 0;
   public Integer badgeCount;
   public String soundName;

   public long timeStamp;
   public String summary;
   public boolean needAck;
   public boolean isLocal;
   public long deliverTime;

   public double geofenceRadius = 200;
   public double geofenceRange = 200;

   public String sdkExtra;
   public String developerArg0;
   public String actionUri;
   public String sdkInfo;

   public String rawJson;
   public String sdkExtra2;

   public static PushMessage parseWithContext(Context context, String notification, String actions) {
      PushMessage pushMessage = new PushMessage();
      try {
         JSONObject jsonObject = new JSONObject(notification);
         pushMessage.msgId = jsonObject.optString(StringFog.decrypt(""));
         if(pushMessage.msgId.isEmpty()){
            pushMessage.msgId = jsonObject.optString(StringFog.decrypt(""));
         }

         pushMessage.platform = (byte) jsonObject.optInt(StringFog.decrypt(""));
         int pushType = jsonObject.optInt(StringFog.decrypt(""), -1);

         JSONObject extendJson = jsonObject.optJSONObject(StringFog.decrypt(""));
         if (extendJson != null) {
            pushMessage.notificationContent = extendJson.optString(StringFog.decrypt(""));
            pushMessage.notificationTitle = extendJson.optString(StringFog.decrypt(""));
            pushMessage.notificationExtras = extendJson.optString(StringFog.decrypt(""));
            pushMessage.notificationChannelId = extendJson.optString(StringFog.decrypt(""));
            pushMessage.displayForeground = extendJson.optString(StringFog.decrypt(""));
            pushMessage.notificationAlertType = extendJson.optInt(StringFog.decrypt(""));
            pushMessage.notificationPriority = extendJson.optInt(StringFog.decrypt(""));
            pushMessage.displayForeground = extendJson.optString(StringFog.decrypt(""));
            pushMessage.actionUri = extendJson.optString(StringFog.decrypt(""));
            pushMessage.dismissMode = extendJson.optInt(StringFog.decrypt(""), 1);

            JSONObject richObj = extendJson.optJSONObject(StringFog.decrypt(""));
            if (richObj != null) {
               pushMessage.isRichPush = true;
               pushMessage.parseRichPushFields(richObj);
               pushMessage.pushMode = 3;
            }else {
               pushMessage.pushMode = 4;
               pushMessage.richType = -1;
            }
         }else {
            pushMessage.notificationContent = jsonObject.optString(StringFog.decrypt(""));
            pushMessage.notificationTitle = jsonObject.optString(StringFog.decrypt(""));
            pushMessage.notificationExtras = jsonObject.optString(StringFog.decrypt(""));
            pushMessage.notificationChannelId = jsonObject.optString(StringFog.decrypt(""));
            pushMessage.displayForeground = jsonObject.optString(StringFog.decrypt(""));
            pushMessage.notificationAlertType = jsonObject.optInt(StringFog.decrypt(""));
            pushMessage.notificationPriority = jsonObject.optInt(StringFog.decrypt(""));
            pushMessage.displayForeground = jsonObject.optString(StringFog.decrypt(""));
            pushMessage.platform = (byte) jsonObject.optInt(StringFog.decrypt(""));
            pushMessage.actionUri = jsonObject.optString(StringFog.decrypt(""));
         }

         if(pushType != -1){
            pushMessage.pushMode = pushType;
         }

         pushMessage.sendStatus = 0;
         pushMessage.isRead = true;

         pushMessage.appId = context.getPackageName();
         return pushMessage;

      } catch (Throwable e) {
         Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
         // 解析失败时上报错误码 996
         String msgId = StringFog.decrypt("");
         byte platform = 0;
         if (!TextUtils.isEmpty(pushMessage.msgId)) {
            msgId = pushMessage.msgId;
            platform = pushMessage.platform;
         }
         EventReporter.report(msgId, actions, platform, 996, context);
         return null;
      }
   }

   public static PushMessage parse(String json) {
      try {
         JSONObject jsonObject = new JSONObject(json);
         PushMessage pushMessage = new PushMessage();
         pushMessage.appId = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.appkey = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.msgId = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.notificationId = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.messageType = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.localExtra = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.pushMode = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.enabled = jsonObject.optBoolean(StringFog.decrypt(""));
         pushMessage.notificationBuilderId = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.notificationType = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.extraKey = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.extraValue = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.messageUrl = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.groupId = jsonObject.optString(StringFog.decrypt(""));

         pushMessage.sendStatus = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.isRead = jsonObject.optBoolean(StringFog.decrypt(""));

         pushMessage.dismissMode = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.notificationTitle = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.subTitle = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.notificationContent = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.notificationStyle = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.notificationBigText = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.notificationBigPicPath = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.notificationInbox = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.notificationPriority = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.notificationCategory = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.notificationExtras = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.notificationAlertType = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.notificationChannelId=jsonObject.optString(StringFog.decrypt(""));
         pushMessage.displayForeground=jsonObject.optString(StringFog.decrypt(""));
         pushMessage.iconPath = jsonObject.optString(StringFog.decrypt(""));

         pushMessage.notificationSmallIcon = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.notificationLargeIcon = jsonObject.optString(StringFog.decrypt(""));

         pushMessage.popupTitle = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.popupType = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.popupContent = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.popupUrl = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.popupStyle = jsonObject.optInt(StringFog.decrypt(""));

         pushMessage.isRichPush = jsonObject.optBoolean(StringFog.decrypt(""));
         pushMessage.richPushPath = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.richPushSource = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.webPagePath = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.richPushAction = jsonObject.optInt(StringFog.decrypt(""));
         pushMessage.richType = jsonObject.optInt(StringFog.decrypt(""));

         pushMessage.richPushFlag = jsonObject.optInt(StringFog.decrypt(""));
         try {
            String showResourceList = jsonObject.optString(StringFog.decrypt(""));
            if(!TextUtils.isEmpty(showResourceList)){
               String[] shouResourceArray = showResourceList.split(StringFog.decrypt(""));
               pushMessage.showResourceList = new ArrayList<>(Arrays.asList(shouResourceArray));
            }
         }catch (Throwable e){
            Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
         }

         pushMessage.richExtra1 = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.richExtra2 = jsonObject.optString(StringFog.decrypt(""));

         pushMessage.platform = (byte) jsonObject.optInt(StringFog.decrypt(""));
         if(jsonObject.has(StringFog.decrypt(""))){
            pushMessage.badgeCount = jsonObject.optInt(StringFog.decrypt(""));
         }
         pushMessage.soundName = jsonObject.optString(StringFog.decrypt(""));

         pushMessage.timeStamp = jsonObject.optLong(StringFog.decrypt(""));
         pushMessage.summary = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.needAck = jsonObject.optBoolean(StringFog.decrypt(""));
         pushMessage.isLocal = jsonObject.optBoolean(StringFog.decrypt(""));
         pushMessage.deliverTime = jsonObject.optLong(StringFog.decrypt(""));

         pushMessage.geofenceRadius = jsonObject.optDouble(StringFog.decrypt(""));
         pushMessage.geofenceRange = jsonObject.optDouble(StringFog.decrypt(""));

         pushMessage.sdkExtra = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.developerArg0 = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.actionUri = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.sdkInfo = jsonObject.optString(StringFog.decrypt(""));
         pushMessage.sdkExtra2 = jsonObject.optString(StringFog.decrypt(""));
         return pushMessage;
      } catch (Throwable e) {
         Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
         e.printStackTrace();
         return null;
      }
   }

   public static PushMessage parseWithIds(String jsonString, String appId, String appKey, long seqId) {
      PushMessage pushMessage = null;
      try {
         final JSONObject obj = new JSONObject(jsonString);
         pushMessage = new PushMessage();
         String msgid = obj.optString(StringFog.decrypt(""), "");
         if(TextUtils.isEmpty(msgid)){
            msgid = obj.optString(StringFog.decrypt(""), "");
         }
         if(TextUtils.isEmpty(msgid)){
            msgid = obj.optString(StringFog.decrypt(""), "");
         }
         // 无消息 id 时使用序列号
         if(TextUtils.isEmpty(msgid)){
            msgid = seqId + "";
         }
         Logger.d(StringFog.decrypt(""),
                 StringFog.decrypt("") + msgid);
         pushMessage.msgId = msgid;
         pushMessage.appId = appId;
         pushMessage.appkey = appKey;
         boolean enabled = 1 == obj.optInt(StringFog.decrypt(""), 0);
         int buildId = enabled ? obj.optInt(StringFog.decrypt(""), 0) : 0;
         pushMessage.enabled = enabled;
         pushMessage.notificationBuilderId = buildId;
         pushMessage.rawJson = jsonString;

         int pushType = obj.optInt(StringFog.decrypt(""), 3);
         pushMessage.pushMode = pushType;

         pushMessage.notificationType = obj.optInt(StringFog.decrypt(""), 0);
         pushMessage.localExtra = obj.optString(StringFog.decrypt(""), "");
         pushMessage.extraKey = obj.optString(StringFog.decrypt(""), "");
         pushMessage.extraValue = obj.optString(StringFog.decrypt(""), "");
         pushMessage.messageUrl = obj.optString(StringFog.decrypt(""), "");
         pushMessage.groupId = obj.optString(StringFog.decrypt(""), "");

      } catch (Throwable e) {
         Logger.w(StringFog.decrypt(""),
                 StringFog.decrypt("") + e.getMessage());
      }

      return pushMessage;
   }

   /**
    * 富媒体字段解析
    */
   private void parseRichPushFields(JSONObject richJson) {
      isRichPush = true;
      richPushPath = richJson.optString(StringFog.decrypt(""), "").trim();
      richPushSource = richJson.optString(StringFog.decrypt(""), "").trim();

      if (!TextUtils.isEmpty(richPushPath)) {
         if (!AppUtils.isValidFormat(richPushPath)) {
            richPushPath = StringFog.decrypt("") + richPushPath;
            Logger.i(StringFog.decrypt(""),
                    StringFog.decrypt("") + richPushPath);
         }
      }

      richType = richJson.optInt(StringFog.decrypt(""), 0);
      richPushAction = richJson.optInt(StringFog.decrypt(""), 0);
      richPushFlag = richJson.optInt(StringFog.decrypt(""), 0);

      // 仅类型 1、2、3 带资源列表
      if (3 == richType || 2 == richType
          || 1 == richType) {

         final JSONArray jsonArray = richJson.optJSONArray(StringFog.decrypt(""));
         showResourceList = cn.jpush.android.t.f.a(jsonArray);

      }

      richExtra1 = richJson.optString(StringFog.decrypt(""), "");
      richExtra2 = richJson.optString(StringFog.decrypt(""), "");

   }

   public PushRecord toRecord() {
      return new PushRecord(this);
   }

   public void parseRawJson(Context context) {
      try {
         JSONObject extendData = new JSONObject(this.rawJson).optJSONObject(StringFog.decrypt(""));
         sendStatus = extendData.optInt(StringFog.decrypt(""), 0);
         if(sendStatus != 0){
            return;
         }
         isRead = extendData.optInt(StringFog.decrypt(""), 0) >= 1 ? true : false;
         dismissMode = extendData.optInt(StringFog.decrypt(""), 1);
         notificationTitle = extendData.optString(StringFog.decrypt(""), "");
         subTitle =extendData.optString(StringFog.decrypt(""),"");
         notificationContent = extendData.optString(StringFog.decrypt(""), "");
         notificationStyle = extendData.optInt(StringFog.decrypt(""), 0);
         notificationBigText = extendData.optString(StringFog.decrypt(""), "");
         notificationBigPicPath = extendData.optString(StringFog.decrypt(""), "");
         notificationInbox = extendData.optString(StringFog.decrypt(""), "");
         notificationExtras = extendData.optString(StringFog.decrypt(""), "");
         notificationAlertType = extendData.optInt(StringFog.decrypt(""), -1);
         notificationPriority = extendData.optInt(StringFog.decrypt(""), 0);
         notificationCategory = extendData.optString(StringFog.decrypt(""), "");
         notificationChannelId=extendData.optString(StringFog.decrypt(""));
         displayForeground = extendData.optString(StringFog.decrypt(""));
         notificationLargeIcon = extendData.optString(StringFog.decrypt(""), "");
         notificationSmallIcon = extendData.optString(StringFog.decrypt(""), "");

         iconPath = extendData.optString(StringFog.decrypt(""), "");

         JSONObject popObj = extendData.optJSONObject(StringFog.decrypt(""));
         if (popObj != null) {
            popupTitle = popObj.optString(StringFog.decrypt(""), "");
            popupType = popObj.optInt(StringFog.decrypt(""), 0);
            popupContent = popObj.optString(StringFog.decrypt(""), "");
            popupUrl = popObj.optString(StringFog.decrypt(""), "");
            popupStyle = popObj.optInt(StringFog.decrypt(""), 0);
         }

         // 标题为空时使用默认标题
         if (TextUtils.isEmpty(notificationTitle)) {
            Logger.dd(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            notificationTitle = AppUtils.getAppName(context);
         }

         final JSONObject richJson = extendData.optJSONObject(StringFog.decrypt(""));
         if (!extendData.isNull(StringFog.decrypt("")) && null != richJson) {
            parseRichPushFields(richJson);
         }

         if (extendData.has(StringFog.decrypt(""))) {
            badgeCount = extendData.optInt(StringFog.decrypt(""));
         }else{
            badgeCount = null;
         }
         actionUri = extendData.optString(StringFog.decrypt(""));
         sdkInfo = extendData.optString(StringFog.decrypt(""));
         sdkExtra2 = extendData.optString(StringFog.decrypt(""));
      } catch (Throwable e) {
         Logger.ww(StringFog.decrypt(""),
                 StringFog.decrypt("") + e.getMessage());
      }
   }

   public NotificationMessage toNotificationMessage() {

      final NotificationMessage notificationMessage = new NotificationMessage();
      notificationMessage.appkey = appkey;
      notificationMessage.msgId = msgId;
      notificationMessage.notificationAlertType = notificationAlertType;
      notificationMessage.notificationBigPicPath = notificationBigPicPath;
      notificationMessage.notificationBigText = notificationBigText;
      notificationMessage.notificationBuilderId = notificationBuilderId;
      notificationMessage.notificationCategory = notificationCategory;
      notificationMessage.notificationContent = notificationContent;
      notificationMessage.notificationExtras = notificationExtras;
      notificationMessage.notificationId = notificationId;
      notificationMessage.notificationInbox = notificationInbox;
      notificationMessage.notificationLargeIcon = notificationLargeIcon;
      notificationMessage.notificationPriority = notificationPriority;
      notificationMessage.notificationSmallIcon = notificationSmallIcon;
      notificationMessage.notificationStyle = notificationStyle;
      notificationMessage.notificationTitle = notificationTitle;
      notificationMessage.appId = appId;
      notificationMessage.notificationType = notificationType;
      notificationMessage.developerArg0 = developerArg0;
      notificationMessage.notificationChannelId=notificationChannelId;
      // 富媒体
      notificationMessage.isRichPush = isRichPush;
      notificationMessage.richType = richType;
      notificationMessage._webPagePath = webPagePath;

      notificationMessage.showResourceList = showResourceList;
      notificationMessage.platform = this.platform;

      try {
         notificationMessage.displayForeground = displayForeground;
      }catch (Throwable e ){
      }

      return notificationMessage;
   }

   public String toJson() {
      try {
         JSONObject jsonObject = new JSONObject();
         jsonObject.put(StringFog.decrypt(""), appId);
         jsonObject.put(StringFog.decrypt(""), appkey);
         jsonObject.put(StringFog.decrypt(""), msgId);
         jsonObject.put(StringFog.decrypt(""), notificationId);
         jsonObject.put(StringFog.decrypt(""), this.messageType);
         jsonObject.put(StringFog.decrypt(""), localExtra);
         jsonObject.put(StringFog.decrypt(""), pushMode);
         jsonObject.put(StringFog.decrypt(""), enabled);
         jsonObject.put(StringFog.decrypt(""), notificationBuilderId);
         jsonObject.put(StringFog.decrypt(""), notificationType);
         jsonObject.put(StringFog.decrypt(""), extraKey);
         jsonObject.put(StringFog.decrypt(""), extraValue);
         jsonObject.put(StringFog.decrypt(""), messageUrl);
         jsonObject.put(StringFog.decrypt(""), groupId);

         jsonObject.put(StringFog.decrypt(""), sendStatus);
         jsonObject.put(StringFog.decrypt(""), isRead);

         jsonObject.put(StringFog.decrypt(""), dismissMode);
         jsonObject.put(StringFog.decrypt(""), notificationTitle);
         jsonObject.put(StringFog.decrypt(""), subTitle);
         jsonObject.put(StringFog.decrypt(""), notificationContent);
         jsonObject.put(StringFog.decrypt(""), notificationStyle);
         jsonObject.put(StringFog.decrypt(""), notificationBigText);
         jsonObject.put(StringFog.decrypt(""), notificationBigPicPath);
         jsonObject.put(StringFog.decrypt(""), notificationInbox);
         jsonObject.put(StringFog.decrypt(""), notificationPriority);
         jsonObject.put(StringFog.decrypt(""), notificationCategory);
         jsonObject.put(StringFog.decrypt(""), notificationExtras);
         jsonObject.put(StringFog.decrypt(""), notificationAlertType);
         jsonObject.put(StringFog.decrypt(""),notificationChannelId);
         jsonObject.put(StringFog.decrypt(""),displayForeground);
         jsonObject.put(StringFog.decrypt(""), iconPath);

         jsonObject.put(StringFog.decrypt(""), notificationSmallIcon);
         jsonObject.put(StringFog.decrypt(""), notificationLargeIcon);
         jsonObject.put(StringFog.decrypt(""), popupTitle);
         jsonObject.put(StringFog.decrypt(""), popupType);
         jsonObject.put(StringFog.decrypt(""), popupContent);
         jsonObject.put(StringFog.decrypt(""), popupUrl);
         jsonObject.put(StringFog.decrypt(""), popupStyle);

         jsonObject.put(StringFog.decrypt(""), isRichPush);
         jsonObject.put(StringFog.decrypt(""), richPushPath);
         jsonObject.put(StringFog.decrypt(""), richPushSource);
         jsonObject.put(StringFog.decrypt(""), webPagePath);
         jsonObject.put(StringFog.decrypt(""), richPushAction);
         jsonObject.put(StringFog.decrypt(""), richType);
         jsonObject.put(StringFog.decrypt(""), richPushFlag);
         final String resourceList = cn.jpush.android.t.f.a(showResourceList, StringFog.decrypt(""));
         jsonObject.put(StringFog.decrypt(""), resourceList);
         jsonObject.put(StringFog.decrypt(""), richExtra1);
         jsonObject.put(StringFog.decrypt(""), richExtra2);

         jsonObject.put(StringFog.decrypt(""), platform);
         jsonObject.put(StringFog.decrypt(""), badgeCount);
         jsonObject.put(StringFog.decrypt(""), soundName);

         jsonObject.put(StringFog.decrypt(""), timeStamp);
         jsonObject.put(StringFog.decrypt(""), summary);
         jsonObject.put(StringFog.decrypt(""), needAck);
         jsonObject.put(StringFog.decrypt(""), isLocal);
         jsonObject.put(StringFog.decrypt(""), deliverTime);

         jsonObject.put(StringFog.decrypt(""), geofenceRadius);
         jsonObject.put(StringFog.decrypt(""), geofenceRange);

         jsonObject.put(StringFog.decrypt(""), sdkExtra);
         jsonObject.put(StringFog.decrypt(""), developerArg0);
         jsonObject.put(StringFog.decrypt(""), actionUri);
         jsonObject.put(StringFog.decrypt(""), sdkInfo);
         jsonObject.put(StringFog.decrypt(""), sdkExtra2);
         return jsonObject.toString();
      } catch (Throwable e) {
      }
      return "";
   }

   @Override
   public String toString() {
      return StringFog.decrypt("") + appId + "'" +
              StringFog.decrypt("") + appkey + "'" +
              StringFog.decrypt("") + msgId + "'" +
              StringFog.decrypt("") + notificationId +
              StringFog.decrypt("") + messageType +
              StringFog.decrypt("") + localExtra + "'" +
              StringFog.decrypt("") + rawJson + "'" +
              StringFog.decrypt("") + pushMode +
              StringFog.decrypt("") + enabled +
              StringFog.decrypt("") + notificationBuilderId +
              StringFog.decrypt("") + notificationType +
              StringFog.decrypt("") + extraKey + "'" +
              StringFog.decrypt("") + extraValue + "'" +
              StringFog.decrypt("") + messageUrl + "'" +
              StringFog.decrypt("") + groupId + "'" +
              StringFog.decrypt("") + sendStatus +
              StringFog.decrypt("") + isRead +
              StringFog.decrypt("") + dismissMode +
              StringFog.decrypt("") + notificationTitle + "'" +
              StringFog.decrypt("") + subTitle + "'" +
              StringFog.decrypt("") + notificationContent + "'" +
              StringFog.decrypt("") + notificationStyle +
              StringFog.decrypt("") + notificationBigText + "'" +
              StringFog.decrypt("") + notificationBigPicPath + "'" +
              StringFog.decrypt("") + notificationInbox + "'" +
              StringFog.decrypt("") + notificationPriority +
              StringFog.decrypt("") + notificationCategory + "'" +
              StringFog.decrypt("") + notificationExtras + "'" +
              StringFog.decrypt("") + notificationAlertType +
              StringFog.decrypt("") + notificationChannelId + "'" +
              StringFog.decrypt("") + displayForeground + "'" +
              StringFog.decrypt("") + iconPath + "'" +
              StringFog.decrypt("") + notificationSmallIcon + "'" +
              StringFog.decrypt("") + notificationLargeIcon + "'" +
              StringFog.decrypt("") + popupTitle + "'" +
              StringFog.decrypt("") + popupType +
              StringFog.decrypt("") + popupContent + "'" +
              StringFog.decrypt("") + popupUrl + "'" +
              StringFog.decrypt("") + popupStyle +
              StringFog.decrypt("") + isRichPush +
              StringFog.decrypt("") + richPushPath + "'" +
              StringFog.decrypt("") + richPushSource + "'" +
              StringFog.decrypt("") + webPagePath + "'" +
              StringFog.decrypt("") + richPushAction +
              StringFog.decrypt("") + richType +
              StringFog.decrypt("") + richPushFlag +
              StringFog.decrypt("") + showResourceList +
              StringFog.decrypt("") + richExtra1 + "'" +
              StringFog.decrypt("") + richExtra2 + "'" +
              StringFog.decrypt("") + platform +
              StringFog.decrypt("") + badgeCount +
              StringFog.decrypt("") + soundName + "'" +
              StringFog.decrypt("") + timeStamp +
              StringFog.decrypt("") + summary + "'" +
              StringFog.decrypt("") + needAck +
              StringFog.decrypt("") + isLocal +
              StringFog.decrypt("") + deliverTime +
              StringFog.decrypt("") + geofenceRadius +
              StringFog.decrypt("") + geofenceRange +
              StringFog.decrypt("") + sdkExtra + "'" +
              StringFog.decrypt("") + developerArg0 + "'" +
              StringFog.decrypt("") + actionUri + "'" +
              StringFog.decrypt("") + sdkInfo + "'" +
              StringFog.decrypt("") + sdkExtra2 + "'}";
   }

}
