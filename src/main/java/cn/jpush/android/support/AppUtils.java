package cn.jpush.android.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.jpush.android.helper.Logger;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.service.JNotifyActivity;
import cn.jpush.android.ui.PopWinActivity;
import cn.jpush.android.ui.PushActivity;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AppUtils {

  private static String appName = "";
  private static String processName;

  public static int compareVersions(String version1, String version2) {
    if (version1.equals(version2)) {
      return 0;
    } else {
      try {
        String[] parts1 = version1.split(StringFog.decrypt(""));
        String[] parts2 = version2.split(StringFog.decrypt(""));
        if (parts1.length > parts2.length) {
          parts2 = Arrays.copyOf(parts2, parts1.length);
        } else if (parts1.length < parts2.length) {
          parts1 = Arrays.copyOf(parts1, parts2.length);
        }

        for(int i = 0; i < parts1.length; ++i) {
          long value1 = TextUtils.isEmpty(parts1[i]) ? 0L : Long.parseLong(parts1[i]);
          long value2 = TextUtils.isEmpty(parts2[i]) ? 0L : Long.parseLong(parts2[i]);
          long diff = value1 - value2;
          if (diff > 0L) {
            return 1;
          }

          if (diff < 0L) {
            return -1;
          }
        }

        return 0;
      } catch (Throwable e) {
        return version1.compareTo(version2);
      }
    }
  }

  public static ComponentInfo findComponentInfo(Context context, String packageName, Class<?> componentClass) {
    if (context != null && !TextUtils.isEmpty(packageName) && componentClass != null) {
      ComponentInfo[] infos = null;

      try {
        int flags = 0;
        if (Service.class.isAssignableFrom(componentClass)) {
          flags = 4;
        } else if (BroadcastReceiver.class.isAssignableFrom(componentClass)) {
          flags = 2;
        } else if (Activity.class.isAssignableFrom(componentClass)) {
          flags = 1;
        } else if (ContentProvider.class.isAssignableFrom(componentClass)) {
          flags = 8;
        }

        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, flags);
        switch(flags) {
          case 1:
            infos = packageInfo.activities;
            break;
          case 2:
            infos = packageInfo.receivers;
            break;
          case 4:
            infos = packageInfo.services;
            break;
          case 8:
            infos = packageInfo.providers;
          default:
            break;
        }

        if (infos == null) {
          return null;
        }

        for(ComponentInfo info : infos) {
          try {
            if (componentClass.isAssignableFrom(Class.forName(info.name))) {
              return info;
            }
          } catch (Throwable ignored) {
          }
        }
      } catch (Throwable e) {
        Logger.ww(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
      }

      return null;
    } else {
      Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + context + StringFog.decrypt("") + packageName + StringFog.decrypt("") + componentClass);
      return null;
    }
  }

  public static String toHexString(byte[] bytes) {
    if (bytes == null) {
      return "";
    } else {
      StringBuffer buffer = new StringBuffer(bytes.length * 2);

      for(int i = 0; i < bytes.length; ++i) {
        appendHex(buffer, bytes[i]);
      }

      return buffer.toString();
    }
  }

  public static void sendExplicitBroadcast(Context context, Intent intent, String permission) {
    if (intent != null) {
      String action = intent.getAction();
      if (StringFog.decrypt("").equals(action) || StringFog.decrypt("").equals(action)) {
        List receivers = findBroadcastReceivers(context, intent, permission);
        if (receivers != null && !receivers.isEmpty()) {
          Iterator iterator = receivers.iterator();

          while(iterator.hasNext()) {
            String className = (String)iterator.next();

            try {
              Intent explicitIntent = (Intent)intent.clone();
              explicitIntent.setComponent(new ComponentName(context.getPackageName(), className));
              if (TextUtils.isEmpty(permission)) {
                context.sendBroadcast(explicitIntent);
              } else {
                context.sendBroadcast(explicitIntent, permission);
              }
            } catch (Exception e) {
              Logger.ww(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage() + StringFog.decrypt("") + intent.getAction());
            }
          }
        } else {
          Logger.ww(StringFog.decrypt(""), StringFog.decrypt("") + intent.getAction());
        }

      }
    }
  }

  public static void configureWebSettings(WebSettings settings) {
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setDomStorageEnabled(true);
    settings.setJavaScriptEnabled(true);
    settings.setDefaultTextEncodingName(StringFog.decrypt(""));
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    if (Build.VERSION.SDK_INT >= 11) {
      settings.setDisplayZoomControls(false);
    }

    settings.setCacheMode(2);
    settings.setSaveFormData(false);
    settings.setSavePassword(false);
  }

  public static void removeJavascriptInterfaces(WebView webView) {
    try {
      if (Build.VERSION.SDK_INT >= 11) {
        webView.removeJavascriptInterface(StringFog.decrypt(""));
        webView.removeJavascriptInterface(StringFog.decrypt(""));
        webView.removeJavascriptInterface(StringFog.decrypt(""));
      }

      if (Build.VERSION.SDK_INT >= 21) {
        webView.getSettings().setMixedContentMode(0);
      }
    } catch (Throwable e) {
      Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
    }

  }

  private static void appendHex(StringBuffer buffer, byte value) {
    buffer.append(StringFog.decrypt("").charAt(value >> 4 & 15)).append(StringFog.decrypt("").charAt(value & 15));
  }

  public static boolean isExternalStorageMounted() {
    boolean mounted = false;

    try {
      mounted = Environment.getExternalStorageState().equals(StringFog.decrypt(""));
    } catch (Throwable e) {
      Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
    }

    if (!mounted) {
      Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    return mounted;
  }

  public static boolean isNetworkConnected(Context context) {
    try {
      ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringFog.decrypt(""));
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      return networkInfo != null && networkInfo.isConnected();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  public static boolean isActivityResolvable(Context context, Class<?> activityClass) {
    try {
      Intent intent = new Intent(context, activityClass);
      return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    } catch (Throwable e) {
      Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
      return false;
    }
  }

  public static boolean checkPermissionGranted(Context context, String permission) {
    try {
      if (Build.VERSION.SDK_INT < 23) {
        return true;
      } else if (context.getApplicationInfo().targetSdkVersion < 23) {
        // apps targeting below API 23 are checked through AppOps
        String op = AppOpsManager.permissionToOp(permission);
        return op == null || ((AppOpsManager)context.getSystemService(StringFog.decrypt(""))).noteProxyOpNoThrow(op, context.getPackageName()) == 0;
      } else {
        return context.checkSelfPermission(permission) == 0;
      }
    } catch (Throwable e) {
      Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
      return false;
    }
  }

  public static boolean isValidFormat(String value) {
    if (TextUtils.isEmpty(value)) {
      return false;
    } else {
      value = value.trim();
      boolean matches = value.matches(StringFog.decrypt(""));
      if (!matches) {
        Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + value);
      }

      return matches;
    }
  }

  public static String getAppName(Context context) {
    if (!TextUtils.isEmpty(appName)) {
      return appName;
    } else {
      try {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        appName = context.getPackageManager().getApplicationLabel(applicationInfo).toString();
      } catch (Throwable e) {
        e.printStackTrace();
      }

      return appName;
    }
  }

  public static String computeDigest(String text) {
    if (text != null && !"".equals(text)) {
      try {
        MessageDigest digest = MessageDigest.getInstance(StringFog.decrypt(""));
        digest.update(text.getBytes());
        return toHexString(digest.digest());
      } catch (NoSuchAlgorithmException e) {
        return null;
      }
    } else {
      return null;
    }
  }

  public static List<String> findBroadcastReceivers(Context context, Intent intent, String permission) {
    ArrayList receivers = new ArrayList();

    try {
      List resolveInfos = context.getPackageManager().queryBroadcastReceivers(intent, 0);
      PackageManager packageManager = context.getPackageManager();
      Iterator iterator = resolveInfos.iterator();

      while(true) {
        ResolveInfo resolveInfo;
        do {
          do {
            if (!iterator.hasNext()) {
              return receivers;
            }

            resolveInfo = (ResolveInfo)iterator.next();
          } while(resolveInfo.activityInfo == null);
        } while(TextUtils.isEmpty(resolveInfo.activityInfo.name));

        boolean granted = true;
        if (!TextUtils.isEmpty(permission) && packageManager.checkPermission(permission, resolveInfo.activityInfo.packageName) != 0) {
          granted = false;
        }

        if (granted) {
          receivers.add(resolveInfo.activityInfo.name);
        }
      }
    } catch (Throwable e) {
      return receivers;
    }
  }

  public static void launchApp(Context context) {
    launchAppWithExtra(context, null);
  }

  public static void launchAppWithExtra(Context context, String extra) {
    try {
      Intent intent = getLaunchIntent(context);
      if (intent != null) {
        if (!TextUtils.isEmpty(extra)) {
          intent.putExtra(StringFog.decrypt(""), extra);
        }

        context.startActivity(intent);
      }
    } catch (Throwable e) {
      Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
    }

  }

  public static Intent getLaunchIntent(Context context) {
    Intent launchIntent = null;
    try {
      PackageManager packageManager = context.getPackageManager();
      String packageName = context.getApplicationContext().getPackageName();
      if (TextUtils.isEmpty(packageName)) {
        Logger.ww(StringFog.decrypt(""), StringFog.decrypt(""));
        return null;
      } else {
        launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
          Logger.ww(StringFog.decrypt(""), StringFog.decrypt(""));
          return null;
        } else {
          if (Build.VERSION.SDK_INT >= 11) {
            launchIntent.addFlags(268468224);
          } else {
            launchIntent.addFlags(268435456);
          }

          return launchIntent;
        }
      }
    } catch (Throwable e) {
      Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
      return launchIntent;
    }
  }

  public static boolean checkPushComponents(Context context) {
    String tag = StringFog.decrypt("");
    String message;
    boolean result = true;
    Logger.dd(tag, StringFog.decrypt(""));
    if (isActivityResolvable(context, PushActivity.class)) {
      if (!isActivityResolvable(context, PopWinActivity.class)) {
        Logger.ww(StringFog.decrypt(""), StringFog.decrypt("") + PopWinActivity.class.getCanonicalName());
        Logger.ww(StringFog.decrypt(""), StringFog.decrypt(""));
      }

      if (!canHandleAction(context, StringFog.decrypt(""))) {
        tag = StringFog.decrypt("");
        message = StringFog.decrypt("");
        result = false;
      } else {
        if (!isActivityResolvable(context, JNotifyActivity.class)) {
          tag = StringFog.decrypt("");
          message = StringFog.decrypt("") + JNotifyActivity.class.getCanonicalName();
          result = false;
        } else if (TextUtils.isEmpty(JPushConstants.getMessageReceiverClass(context))) {
          tag = StringFog.decrypt("");
          message = StringFog.decrypt("");
          result = false;
        } else {
          return true;
        }
      }
    } else {
      tag = StringFog.decrypt("");
      message = StringFog.decrypt("") + PushActivity.class.getCanonicalName();
      result = false;
    }

    Logger.ee(tag, message);
    return result;
  }

  public static boolean canHandleAction(Context context, String action) {
    try {
      PackageManager packageManager = context.getPackageManager();
      Intent intent = new Intent(action);
      intent.addCategory(context.getPackageName());
      return !packageManager.queryIntentActivities(intent, 0).isEmpty();
    } catch (Throwable e) {
      Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
      return true;
    }
  }

  public static String buildPackageKey(Context context, String suffix) {
    return context.getPackageName() + StringFog.decrypt("") + suffix;
  }

  public static boolean isAppInForeground(Context context) {
    try {
      ActivityManager activityManager = (ActivityManager)context.getSystemService(StringFog.decrypt(""));
      List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
      if (processes == null) {
        return false;
      } else {
        for (ActivityManager.RunningAppProcessInfo info : processes) {
          if (info.processName.equals(context.getPackageName()) && info.importance == 100) {
            return true;
          }
        }
      }

    } catch (Throwable e) {
      Logger.ww(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
    }
    return false;
  }

  public static String getCurrentProcessName(Context context) {
    if (!TextUtils.isEmpty(processName)) {
      return processName;
    } else {
      try {
        Context appContext = JPushConstants.getAppContext(context);
        ActivityManager activityManager = null;
        if (appContext != null) {
          activityManager = (ActivityManager)appContext.getSystemService(StringFog.decrypt(""));
        }

        if (activityManager != null) {
          int myPid = android.os.Process.myPid();
          Iterator iterator = activityManager.getRunningAppProcesses().iterator();

          ActivityManager.RunningAppProcessInfo info;
          do {
            if (!iterator.hasNext()) {
              return processName;
            }

            info = (ActivityManager.RunningAppProcessInfo)iterator.next();
          } while(info.pid != myPid);

          processName = info.processName;
        }
      } catch (Throwable e) {
        Logger.ww(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
      }

      return processName;
    }
  }

  public static boolean isPackageInstalled(Context context, String packageName) {
    if (TextUtils.isEmpty(packageName)) {
      return false;
    } else {
      try {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        if (packageInfo != null) {
          return true;
        }
      } catch (Throwable e) {
        return false;
      }

      return false;
    }
  }

  public static void setWebViewDataSuffix(Context context) {
    try {
      if (Build.VERSION.SDK_INT >= 28) {
        String currentProcess = getCurrentProcessName(context);
        String packageName = context.getPackageName();
        if (currentProcess != null && packageName != null && !packageName.equals(currentProcess)) {
          WebView.setDataDirectorySuffix(currentProcess);
          Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + currentProcess);
        }
      }
    } catch (Throwable e) {
      Logger.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
    }

  }
}
