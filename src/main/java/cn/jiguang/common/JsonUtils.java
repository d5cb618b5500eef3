package cn.jiguang.common;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.analytics.page.ActivityLifecycle;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.internal.JConstants;
import cn.jiguang.logging.Logger2;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.FileUtils;
import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    public static JSONObject readJsonFile(Context context, String str) {
        try {
            if (TextUtils.isEmpty(str)) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                return null;
            }

            File fileA = FileUtils.filesFile(context, str);
            String jsonStr = FileUtils.readString(fileA);

            if (NetUtils2.isEmpty(jsonStr)) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                return null;
            }

            return new JSONObject(jsonStr.trim());
        } catch (Throwable th) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + str + StringFog.decrypt("") + th);
            return null;
        }
    }

    public static JSONObject putCommonInfo(Context context, JSONObject arg, String mid) {

        JSONObject myArg = (null == arg) ? new JSONObject() : arg;

        try {
            myArg.put(StringFog.decrypt(""), NetworkUtils2.toSeconds(context, System.currentTimeMillis()));
            myArg.put(StringFog.decrypt(""), mid);
            myArg.put(StringFog.decrypt(""), SpHelper.getValue(context, Option.defaultEmptyValueB()));
        } catch (JSONException e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }

        return myArg;
    }

    /**
     * Registers the activity lifecycle callbacks when the instrumentation hook failed,
     * only from the application of the main process.
     */
    public synchronized static void ensureLifecycleHook(Context context){
        try {
            if(JConstants.isInstrumentationHookFailed &&Build.VERSION.SDK_INT>= 14){
                if (!(context instanceof Application)) {
                    return;
                }

                String processName = AppUtils.getCurrentProcessName(context);
                String packageName = context.getPackageName();
                if (null == processName || null == packageName || !context.getPackageName().equals(processName)) {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + processName);
                    return;
                }

                JConstants.isInstrumentationHookFailed = false;

                ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycle());
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + packageName + StringFog.decrypt("") + processName);
            }
        }catch (Throwable e){
            Logger2.warnExternal(StringFog.decrypt(""), StringFog.decrypt("") + e);
            JConstants.isInstrumentationHookFailed = true;
        }
    }

    public static void dispatchIntent(Context context, Intent intent) {
        try {
            if (null == intent || !StringFog.decrypt("").equals(intent.getAction())) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + (null == intent ? StringFog.decrypt("") : intent.getAction()));
                return;
            }

            Bundle bundle = intent.getExtras();
            JCoreManager.onEvent(context, StringFog.decrypt(""), 3, StringFog.decrypt(""), bundle);

        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        }
    }

    public static String getOptionD(Context context) {
        return SpHelper.getValue(context, Option.persistentEmptyKeyB());
    }

    public static String getOptionM(Context context) {
        return (String) SpHelper.getValue(context, Option.defaultEmptyValueB());
    }

    public static long getOptionC(Context context) {
        return (long) SpHelper.getValue(context, Option.persistentZeroLong());
    }

    public static String getOptionA(Context context) {
        return (String) SpHelper.getValue(context, Option.persistentEmptyKeyA());
    }

    public static String getOptionE(Context context) {
        return (String) SpHelper.getValue(context, Option.persistentEmptyKeyC());
    }

    public static Object getDebugInfo(Context context) {
        Map<String, Object> map = new HashMap<String, Object>();

        String aConfigKeyByte = (String) SpHelper.getValue(context, Option.primaryPrefixEmptyKey());
        long aConfigTime = (long) SpHelper.getValue(context, Option.primaryPrefixMinusOneLong());
        int aConfigLevel = (int) SpHelper.getValue(context, Option.primaryPrefixMinusOneInteger());

        map.put(StringFog.decrypt(""), aConfigKeyByte);
        map.put(StringFog.decrypt(""), aConfigTime);
        map.put(StringFog.decrypt(""), aConfigLevel);
        return map;
    }

    public static int getOptionF(Context context) {
        return (int) SpHelper.getValue(context, Option.persistentMinusOneInteger());
    }

    /* Whether a refresh is due; stores the current time as start when none is stored yet. */
    public static boolean shouldRefresh(Context context) {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        Boolean flag = (Boolean) SpHelper.getValue(context, Option.defaultTrueFlagB());

        if (null != flag && !flag) {
            Logger2.debugExternal(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }

        long lBucket = (long) SpHelper.getValue(context, Option.defaultZeroLongH());
        long lGap = (long) SpHelper.getValue(context, Option.defaultZeroLongG());


        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + lGap + StringFog.decrypt("") + lBucket);
        if (lGap > 0) {
            if (lBucket > 0) {
                return System.currentTimeMillis() > lGap + lBucket;
            }
            return true;
        }
        SpHelper.save(context, Option.defaultZeroLongG().setValue(System.currentTimeMillis()));
        return lBucket <= 0;
    }

    public static int getOptionK(Context context) {
        return (int) SpHelper.getValue(context, Option.primaryPrefixMinusOneInteger());
    }
}
