package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frameworks.core.encrypt.TTEncryptUtils;
import com.daltedex.business.utils.SPApplyPointCut;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.common.device.ClientIdProvider;
import com.ss.android.common.util.DeviceUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AppLogCommonParams
{
  public static ExtraParamsProvider appParamsProvider;
  private static JoinPoint.StaticPart applyPoint1;
  private static JoinPoint.StaticPart applyPoint2;
  public static AppLogParams appLogParams;
  private static volatile boolean countIncremented;
  private static volatile boolean countDecremented;
  private static volatile int retryCount;
  private static AliyunHandler aliyunHandler;
  private static Object lock;

  static
  {
    initJoinPoints();
    lock = new Object();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory(StringFog.decrypt(""), AppLogCommonParams.class);
    applyPoint1 = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), "", "", "", StringFog.decrypt("")), 292);
    applyPoint2 = factory.makeSJP(StringFog.decrypt(""), factory.makeMethodSig(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt(""), "", "", "", StringFog.decrypt("")), 313);
  }

  public static void setAppLogParams(AppLogParams paramAppLogParams)
  {
    appLogParams = paramAppLogParams;
  }

  public static void setAppParam(ExtraParamsProvider paramExtraParamsProvider) {
    appParamsProvider = paramExtraParamsProvider;
  }

  public static void appendCommonParams(StringBuilder paramStringBuilder, boolean paramBoolean) {
    if ((appLogParams == null) || (paramStringBuilder == null)) {
      return;
    }

    if (paramStringBuilder.toString().indexOf('?') < 0) {
      paramStringBuilder.append(StringFog.decrypt(""));
    }
    else {
      paramStringBuilder.append(StringFog.decrypt(""));
    }
    Map localMap = new LinkedHashMap();
    putCommonParams(localMap, paramBoolean);

    List localList = new ArrayList();
    Iterator localIterator = localMap.entrySet().iterator();
    while (localIterator.hasNext()) {
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      localList.add(new Pair(localEntry.getKey(), localEntry.getValue()));
    }
    paramStringBuilder.append(NetworkUtils.a(localList, StringFog.decrypt("")));
  }

  public static String addCommonParams(String paramString, boolean paramBoolean) {
    AppLogParams localAppLogParams = appLogParams;
    if ((com.bytedance.common.utility.e.a(paramString)) || (localAppLogParams == null)) return paramString;
    StringBuilder localStringBuilder = new StringBuilder(paramString);
    appendCommonParams(localStringBuilder, paramBoolean);
    return localStringBuilder.toString();
  }

  public static void putCommonParams(Map<String, String> paramMap, boolean paramBoolean) {
    AppLogParams localAppLogParams = appLogParams;
    if ((paramMap == null) || (localAppLogParams == null)) return;
    HashMap localHashMap = new HashMap();
    try {
      if (DeviceUtils.isAvailable(localAppLogParams.getContext())) {
        if (appParamsProvider != null) {
          appParamsProvider.fillExtraParams(localAppLogParams.getContext(), localHashMap);
        }
        if (Logger.debug()) Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + com.bytedance.common.utility.e.a(localHashMap));  
      }
      else {
        ClientIdProvider.fillClientIds(localHashMap);
      }
    } catch (Exception localException) {
      ClientIdProvider.fillClientIds(localHashMap);
    }
    String str1 = (String)localHashMap.get(StringFog.decrypt(""));
    if (!com.bytedance.common.utility.e.a(str1)) {
      paramMap.put(StringFog.decrypt(""), str1);
    }
    String str2 = (String)localHashMap.get(StringFog.decrypt(""));
    if (!com.bytedance.common.utility.e.a(str2)) {
      paramMap.put(StringFog.decrypt(""), str2);
    }
    Context localContext = localAppLogParams.getContext();
    if (localContext != null) {
      String str3 = NetworkUtils.e(localContext);
      if (!com.bytedance.common.utility.e.a(str3)) {
        paramMap.put(StringFog.decrypt(""), str3);
      }
    }
    String str3 = localAppLogParams.getChannel();
    if (str3 != null) {
      paramMap.put(StringFog.decrypt(""), str3);
    }
    paramMap.put(StringFog.decrypt(""), String.valueOf(localAppLogParams.getVersionCode()));
    str3 = localAppLogParams.getVersionName();
    if (str3 != null) {
      paramMap.put(StringFog.decrypt(""), str3);
    }
    paramMap.put(StringFog.decrypt(""), String.valueOf(AppLog.getVersionCode()));
    paramMap.put(StringFog.decrypt(""), AppLog.getVersionName());
    paramMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
    if (paramBoolean) paramMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
    paramMap.put(StringFog.decrypt(""), Build.MODEL);
    paramMap.put(StringFog.decrypt(""), Build.BRAND);
    paramMap.put(StringFog.decrypt(""), Locale.getDefault().getLanguage());
    paramMap.put(StringFog.decrypt(""), String.valueOf(Build.VERSION.SDK_INT));
    try {
      str2 = Build.VERSION.RELEASE;
      if ((str2 != null) && (str2.length() > 10)) {
        str2 = str2.substring(0, 10);
      }
      paramMap.put(StringFog.decrypt(""), str2);
    }
    catch (Exception localException)
    {
    }
    str2 = localAppLogParams.getDeviceId();
    if (!isBadId(str2)) {
      paramMap.put(StringFog.decrypt(""), str2);
    }
    str2 = (String)localHashMap.get(StringFog.decrypt(""));
    if (!com.bytedance.common.utility.e.a(str2)) {
      paramMap.put(StringFog.decrypt(""), str2);
    }
    if (aliyunHandler != null) {
      str2 = aliyunHandler.getUuid();
      if (!TextUtils.isEmpty(str2)) paramMap.put(StringFog.decrypt(""), str2);
    }
    paramMap.put(StringFog.decrypt(""), String.valueOf(AppLog.getVersionCode()));
    str2 = com.bytedance.common.utility.f.c(localAppLogParams.getContext());
    if (!com.bytedance.common.utility.e.a(str2)) {
      paramMap.put(StringFog.decrypt(""), str2);
    }
    int i = com.bytedance.common.utility.f.d(localAppLogParams.getContext());
    if (i > 0) {
      paramMap.put(StringFog.decrypt(""), String.valueOf(i));
    }
    paramMap.put(StringFog.decrypt(""), String.valueOf(AppLog.getVersionCode()));
    paramMap.put(StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
  }

  public static boolean isBadId(String paramString) {
    if (com.bytedance.common.utility.e.a(paramString)) return true;
    if ((paramString.equalsIgnoreCase(StringFog.decrypt("")))) return true;
    if ((paramString.equalsIgnoreCase(StringFog.decrypt("")))) return true;

    // an id made only of zeros is also treated as bad
    boolean bool = false;
    int i = 0; for (int j = paramString.length(); i < j; i++) {
      char c = paramString.charAt(i);
      if (c != '0') return bool;
    }
    bool = true;

    return bool;
  }

  public static void setAliYunHanlder(AliyunHandler paramAliyunHandler) {
    aliyunHandler = paramAliyunHandler;
  }

  public static String getAliyunUuid() {
    return aliyunHandler != null ? aliyunHandler.getUuid() : null;
  }

  public static String sendEncryptLog(String paramString, byte[] paramArrayOfByte, Context paramContext, boolean paramBoolean) throws Exception {
    if ((com.bytedance.common.utility.e.a(paramString)) || (paramArrayOfByte == null) || (paramArrayOfByte.length <= 0)) return null;
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(8192);
    GZIPOutputStream localGZIPOutputStream = new GZIPOutputStream(localByteArrayOutputStream);
    try {
      localGZIPOutputStream.write(paramArrayOfByte);
    }
    catch (Throwable localThrowable1) {
      try {
        Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + localThrowable1);
      } finally {
        localGZIPOutputStream.close();
      } return null;
    }
    localGZIPOutputStream.close();
    paramArrayOfByte = localByteArrayOutputStream.toByteArray();
    // persisted counter: raised once per process before encrypting and lowered after the
    // encryption call returns; once it reaches 3 encryption is no longer attempted
    incrementRetryCount(paramContext);
    boolean bool;
    if (retryCount < 3)
    {
      bool = true;
      paramArrayOfByte = TTEncryptUtils.a(paramArrayOfByte, paramArrayOfByte.length);
      decrementRetryCount(paramContext);
    }
    else {
      bool = false;
    }
    if ((paramArrayOfByte == null) || (!bool)) {
      throw new RuntimeException(StringFog.decrypt(""));
    }
    if (paramString.indexOf('?') < 0)
      paramString = paramString + StringFog.decrypt("");
    else {
      paramString = paramString + StringFog.decrypt("");
    }
    HashMap<String, String> localHashMap = new HashMap<>();
    localHashMap.put(StringFog.decrypt(""), StringFog.decrypt(""));
    return NetworkClient.getDefault().post(paramString, paramArrayOfByte, localHashMap, null);
  }

  private static void incrementRetryCount(Context paramContext)
  {
    if (countIncremented) return;
    synchronized (lock) {
      try {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(StringFog.decrypt(""), 0);
        retryCount = localSharedPreferences.getInt(StringFog.decrypt(""), 0);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putInt(StringFog.decrypt(""), retryCount + 1);
        JoinPoint localJoinPoint = Factory.makeJP(applyPoint1, null, localEditor);
        SPApplyPointCut localSPApplyPointCut = SPApplyPointCut.aspectOf();
        Object[] arrayOfObject = new Object[] { localEditor, localJoinPoint };
        localSPApplyPointCut.noWaitAnr(new ApplyClosure1(arrayOfObject).linkClosureAndJoinPoint(16));
        countIncremented = true;
      } catch (Throwable localThrowable) {
      }
    }
  }

  static final void applyEditor0(SharedPreferences.Editor paramEditor, JoinPoint paramJoinPoint)
  {
    paramEditor.apply();
  }

  private static void decrementRetryCount(Context paramContext)
  {
    if (countDecremented) return;
    synchronized (lock) {
      try {
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(StringFog.decrypt(""), 0).edit();
        if (retryCount > 2)
          retryCount -= 2;
        else {
          retryCount = 0;
        }
        localEditor.putInt(StringFog.decrypt(""), retryCount);
        JoinPoint localJoinPoint = Factory.makeJP(applyPoint2, null, localEditor);
        SPApplyPointCut localSPApplyPointCut = SPApplyPointCut.aspectOf();
        Object[] arrayOfObject = new Object[] { localEditor, localJoinPoint };
        localSPApplyPointCut.noWaitAnr(new ApplyClosure3(arrayOfObject).linkClosureAndJoinPoint(16));
        countDecremented = true;
      } catch (Throwable localThrowable) {
      }
    }
  }

  static final void applyEditor2(SharedPreferences.Editor paramEditor, JoinPoint paramJoinPoint)
  {
    paramEditor.apply();
  }

  public static abstract interface ExtraParamsProvider
  {
    public abstract void fillExtraParams(Context paramContext, Map<String, String> paramMap);
  }

  public static abstract interface AppLogParams
  {
    public abstract String getChannel();

    public abstract int getVersionCode();

    public abstract String getVersionName();

    public abstract String getDeviceId();

    public abstract Context getContext();
  }
}
