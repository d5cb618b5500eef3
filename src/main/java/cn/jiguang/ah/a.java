package cn.jiguang.ah;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.logging.Logger2;
import cn.jiguang.alarm.ActionDispatcher;
import cn.jiguang.alarm.AlarmScheduler;
import cn.jiguang.alarm.Controller;
import cn.jiguang.alarm.RegistrationChecker;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class a {
  private static boolean a_4 = false;

  private static synchronized void a(Context context) {
    if (a_4) {
      return;
    }
    if (context == null) {
      return;
    }
    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + cn.jiguang.a.a.b_3 + StringFog.decrypt("") + JConstants.SDK_VERSION_INT);
    a_4 = true;
    try {
      Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + JConstants.DEFAULT_HEARTBEAT_INTERVAL + StringFog.decrypt("") + StringFog.decrypt("") + JConstants.INTERNAL_USE);
      int secondary = 1;
      int armv7 = 0;
      if (cn.jiguang.a.a.c_3 != JConstants.SDK_VERSION_INT) {
        armv7 = 2;
      }
      Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + secondary + StringFog.decrypt("") + armv7);
      JCoreManager.onEvent(context, StringFog.decrypt(""), 72, null, null, new Object[]{StringFog.decrypt(""), secondary, armv7, cn.jiguang.a.a.c_3});
    } catch (Throwable th) {
      Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + th.getMessage());
    }
    String v = SpHelper.getValue(context, Option.defaultEmptyValueW());
    String current = StringFog.decrypt("");
    if ((TextUtils.isEmpty(v) || v.startsWith(StringFog.decrypt(""))) && current.startsWith(StringFog.decrypt(""))) {
      b.d(context);
    }
    if (TextUtils.isEmpty(v) || !current.equals(v)) {
      SpHelper.save(context, Option.defaultEmptyValueW().setValue(current));
    }
    RegistrationChecker.checkRegistrationChanged(context);
  }

  public static void a(Context context, String action, Bundle bundle) {
    String str;
    a(context);
    if (TextUtils.isEmpty(action)) {
      Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
      return;
    }
    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + action);
    if (bundle != null) {
      str = bundle.getString(StringFog.decrypt(""));
    } else {
      str = "";
    }
    if (action.equals(StringFog.decrypt(""))) {
      try {
        b.a(context, bundle != null ? (Object) bundle.getString(StringFog.decrypt("")) : null);
      } catch (Throwable e) {
        Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
      }
    } else if (action.startsWith(StringFog.decrypt(""))) {
      Controller.getInstance().handleAction(context, action, bundle);
    } else if (action.equals(StringFog.decrypt(""))) {
      AlarmScheduler.scheduleRepeatingAlarm(context);
    } else if (action.equals(StringFog.decrypt(""))) {
      ActionDispatcher.getInstance();
      ActionDispatcher.runAction(context, str, bundle);
    } else if (action.equals(StringFog.decrypt(""))) {
      b.a(context, bundle);
    }
  }
}
