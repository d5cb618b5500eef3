package cn.jiguang.notification;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.common.PrefsUtils;
import cn.jiguang.common.ReportUtils;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.log.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public final class NotificationStatusReporter {

  public static void report(Context context, int actionType) {
    boolean notificationEnabled;
    String preferEnable = PrefsUtils.getNotificationState(context);
    new NotificationStatusReporter();
    boolean shouldReport = true;
    if (Build.VERSION.SDK_INT >= 24) {
      notificationEnabled = areNotificationsEnabled(context);
    } else {
      notificationEnabled = isAppOpAllowed(context);
    }
    // Only report when the stored state is missing, unrecognized or different from the current one
    if (!TextUtils.isEmpty(preferEnable)) {
      boolean enablePrefer;
      boolean lastStatusValid = true;
      if (TextUtils.equals(StringFog.decrypt(""), preferEnable)) {
        enablePrefer = true;
      } else if (TextUtils.equals(StringFog.decrypt(""), preferEnable)) {
        enablePrefer = false;
      } else {
        lastStatusValid = false;
        enablePrefer = false;
      }
      if (lastStatusValid) {
        shouldReport = enablePrefer != notificationEnabled;
      } else {
        Logger2.debug(StringFog.decrypt(""),
            StringFog.decrypt(""));
      }
    }
    Logger2.debug(StringFog.decrypt(""),
        StringFog.decrypt("") + preferEnable
            + StringFog.decrypt("")
            + notificationEnabled
            + StringFog.decrypt("") + shouldReport
            + StringFog.decrypt("") + actionType);
    if (shouldReport) {
      try {
        JSONObject reportJson = new JSONObject();
        reportJson.put(StringFog.decrypt(""), notificationEnabled);
        reportJson.put(StringFog.decrypt(""), JsonUtils.getClientInfo(context));
        reportJson.put(StringFog.decrypt(""), actionType);
        JsonUtils.addBaseFields(context, reportJson,
            StringFog.decrypt(""));
        ReportUtils.report(context, (Object) reportJson);
        PrefsUtils.setNotificationState(context,
            notificationEnabled ? StringFog.decrypt("") : StringFog.decrypt(""));
        return;
      } catch (Throwable e) {
        Logger2.warn(StringFog.decrypt(""),
            StringFog.decrypt("")
                + e.getMessage());
        return;
      }
    }
    Logger2.debug(StringFog.decrypt(""),
        StringFog.decrypt(""));
  }

  private static boolean areNotificationsEnabled(Context context) {
    try {
      return ((NotificationManager) context.getSystemService(
          StringFog.decrypt(""))).areNotificationsEnabled();
    } catch (Throwable e) {
      Logger2.warn(StringFog.decrypt(""),
          StringFog.decrypt(
              "")
              + e.getMessage());
      return true;
    }
  }

  private static boolean isAppOpAllowed(Context context) {
    int opMode;
    try {
      AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(
          StringFog.decrypt(""));
      ApplicationInfo applicationInfo = context.getApplicationInfo();
      String packageName = context.getApplicationContext().getPackageName();
      int uid = applicationInfo.uid;
      Class cls = Class.forName(AppOpsManager.class.getName());
      opMode = ((Integer) cls.getMethod(StringFog.decrypt(""),
          new Class[]{Integer.TYPE, Integer.TYPE, String.class}).invoke(appOpsManager,
          new Object[]{Integer.valueOf(((Integer) cls.getDeclaredField(
              StringFog.decrypt(""))
              .get(Integer.class)).intValue()), Integer.valueOf(uid), packageName})).intValue();
    } catch (ClassNotFoundException e) {
      return true;
    } catch (NoSuchMethodException e) {
      return true;
    } catch (NoSuchFieldException e) {
      return true;
    } catch (InvocationTargetException e) {
      return true;
    } catch (IllegalAccessException e) {
      return true;
    } catch (RuntimeException e) {
      return true;
    } catch (Throwable e) {
      Logger2.warn(StringFog.decrypt(""),
          StringFog.decrypt(
              "")
              + e.getMessage());
      return true;
    }
    return opMode == 0;
  }
}
