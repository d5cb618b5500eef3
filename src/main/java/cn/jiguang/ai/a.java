package cn.jiguang.ai;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.logging.Logger2;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class a {
  private static final LinkedHashMap<String, Integer> e = new LinkedHashMap<>();
  private static final LinkedHashMap<String, Integer> f;
  private static final LinkedHashMap<String, Integer> g = new LinkedHashMap<>();
  private static final LinkedHashMap<String, Integer> h = new LinkedHashMap<>();
  public static int b_3;
  public static String a_4;
  public static String c;
  private static String i = "";
  private static String j = "";
  public static int d_3;
  private static String k = "";
  private static String l = "";

  static {
    e.put(StringFog.decrypt(""), 19000);
    e.put(StringFog.decrypt(""), 19000);
    e.put(StringFog.decrypt(""), 19000);

    f = new LinkedHashMap<>();
    try {
      String str1 = new String(Base64.decode(StringFog.decrypt(""), Base64.NO_WRAP));
      String str2 = new String(Base64.decode(StringFog.decrypt(""), Base64.NO_WRAP));
      String str3 = new String(Base64.decode(StringFog.decrypt(""), Base64.NO_WRAP));
      f.put(str1, 19000);
      f.put(str2, 19000);
      f.put(str3, 19000);
    } catch (Throwable th) {
    }
  }

  public static String a(Context context) {
    if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(i)) {
      return i;
    }
    String saved = SpHelper.getValue(context, Option.globalEmptyValueA());
    return !TextUtils.isEmpty(saved) ? saved : StringFog.decrypt("");
  }

  public static LinkedHashMap<String, Integer> a() {
    if (JCoreManager.isTestEnv() && !g.isEmpty()) {
      return g;
    }
    return e;
  }

  public static void a(Context context, String body) {
    if (TextUtils.isEmpty(body)) {
      Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
      return;
    }
    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + body);
    try {
      JSONObject json = new JSONObject(body);
      String first = json.optString(StringFog.decrypt(""));
      Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + first);
      if (!TextUtils.isEmpty(first)) {
        SpHelper.save(context, Option.globalEmptyValueB().setValue(first));
      }
      String second = json.optString(StringFog.decrypt(""));
      Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + second);
      if (!TextUtils.isEmpty(second)) {
        SpHelper.save(context, Option.globalEmptyValueA().setValue(second));
      }
    } catch (Throwable th) {
    }
  }

  public static LinkedHashMap<String, Integer> b() {
    if (JCoreManager.isTestEnv() && !h.isEmpty()) {
      return h;
    }
    return f;
  }

  public static String b(Context context) {
    if (JCoreManager.isTestEnv() && !TextUtils.isEmpty(j)) {
      return j;
    }
    String saved = SpHelper.getValue(context, Option.globalEmptyValueB());
    return !TextUtils.isEmpty(saved) ? saved : StringFog.decrypt("");
  }

  public static String c() {
    return (!JCoreManager.isTestEnv() || TextUtils.isEmpty(k)) ? StringFog.decrypt("") : k;
  }

  public static String d() {
    return (!JCoreManager.isTestEnv() || TextUtils.isEmpty(l)) ? "" : l;
  }
}
