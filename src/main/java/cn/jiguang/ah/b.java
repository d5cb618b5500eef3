package cn.jiguang.ah;

import android.content.Context;
import android.os.Bundle;

import cn.jiguang.logging.Logger2;
import cn.jiguang.api.JCoreManager;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Map;

public final class b {
  public static boolean a_4 = false;

  public static void a(Context context) {
    JCoreManager.onEvent(context, StringFog.decrypt(""), 38, null, null);
  }

  public static void a(Context context, int value) {
    JCoreManager.onEvent(context, StringFog.decrypt(""), 57, null, null, Integer.valueOf(value));
  }

  public static void a(Context context, long value) {
    if (value > 0) {
      JCoreManager.onEvent(context, StringFog.decrypt(""), 37, null, null, Long.valueOf(value));
    }
  }

  public static void a(Context context, long longValue, String arg1, String arg2) {
    JCoreManager.onEvent(context, StringFog.decrypt(""), 35, null, null, longValue, arg1, arg2);
  }

  public static void a(Context context, Bundle bundle) {
    if (bundle != null) {
      a_4 = bundle.getBoolean(StringFog.decrypt(""));
      Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + a_4);
      if (a_4) {
        cn.jiguang.e.a.a().b(context);
      }
    }
  }

  public static void a(Context context, Object obj) {
    JCoreManager.onEvent(context, StringFog.decrypt(""), 39, null, null, obj);
  }

  public static void a(Context context, String value) {
    JCoreManager.onEvent(context, StringFog.decrypt(""), 36, null, null, value);
  }

  public static void a(Context context, String pItems, int sequenceId, int command, long created, long systemTime, byte[] payload) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringFog.decrypt(""), sequenceId);
    bundle.putInt(StringFog.decrypt(""), 0);
    bundle.putLong(StringFog.decrypt(""), created);
    bundle.putLong(StringFog.decrypt(""), systemTime);
    bundle.putByteArray(StringFog.decrypt(""), payload);
    JCoreManager.onEvent(context, pItems, 17, null, bundle);
  }

  public static void a(Context context, String name, long value) {
    JCoreManager.onEvent(context, StringFog.decrypt(""), 44, null, null, name, Long.valueOf(value));
  }

  public static void a(Runnable runnable) {
    JCoreManager.onEvent(null, null, 12, null, null, runnable);
  }

  public static void a(String eventName) {
    JCoreManager.onEvent(null, null, 13, eventName, null);
  }

  public static void a(String tag, Runnable runnable) {
    JCoreManager.onEvent(null, null, 11, tag, null, runnable);
  }

  public static Map b(Context context) {
    Object event = JCoreManager.onEvent(context, StringFog.decrypt(""), 45, null, null);
    if (event instanceof Map) {
      return (Map) event;
    }
    return null;
  }

  public static void b(Context context, int value) {
    JCoreManager.onEvent(context, StringFog.decrypt(""), 51, "", null, Integer.valueOf(value));
  }

  public static void b(Context context, String appKey, int sequenceId, int command, long rid, long jobId, byte[] payload) {
    Bundle bundle = new Bundle();
    bundle.putInt(StringFog.decrypt(""), 4);
    bundle.putInt(StringFog.decrypt(""), 2);
    bundle.putLong(StringFog.decrypt(""), rid);
    bundle.putLong(StringFog.decrypt(""), 0L);
    bundle.putByteArray(StringFog.decrypt(""), payload);
    bundle.putLong(StringFog.decrypt(""), jobId);
    JCoreManager.onEvent(context, appKey, 59, null, bundle);
  }

  public static int c(Context context) {
    Object integerEvent = JCoreManager.onEvent(context, StringFog.decrypt(""), 47, null, null);
    return integerEvent instanceof Integer ? ((Integer) integerEvent).intValue() : 0;
  }

  public static void d(Context context) {
    JCoreManager.onEvent(context, StringFog.decrypt(""), 48, null, null);
  }
}
