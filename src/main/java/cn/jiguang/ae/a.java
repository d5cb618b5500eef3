package cn.jiguang.ae;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import cn.jiguang.internal.JConstants;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;

/**
 * The app's push app key and channel: set by init, else read from the manifest's meta-data; the key the device
 * registered with is kept.
 */
public final class a {
    /** Manifest meta-data names. */
    public static final String META_APP_KEY = "PUSH_APPKEY";
    public static final String META_CHANNEL = "PUSH_CHANNEL";

    private static String metaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            return value == null ? null : String.valueOf(value);
        } catch (Throwable th) {
            return null;
        }
    }

    /** The app key. */
    public static String a(Context context) {
        if (!TextUtils.isEmpty(JConstants.APP_KEY)) {
            return JConstants.APP_KEY;
        }
        String key = context == null ? null : metaData(context, META_APP_KEY);
        if (!TextUtils.isEmpty(key)) {
            JConstants.APP_KEY = key.trim();
        }
        return JConstants.APP_KEY;
    }

    /** Sets the app key and keeps it as the one in use. */
    public static void a(Context context, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        JConstants.APP_KEY = appKey;
        SpHelper.save(context, Option.persistentEmptyKeyD().setValue(appKey));
    }

    public static String a(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getString(key);
    }

    /** The app key the device registered with. */
    public static String b(Context context) {
        return SpHelper.getValue(context, Option.persistentEmptyKeyD());
    }

    /** The channel. */
    public static String c(Context context) {
        return context == null ? null : metaData(context, META_CHANNEL);
    }

    /** The app key and the core's version. */
    public static Pair<String, Integer> d(Context context) {
        return new Pair<String, Integer>(a(context), JConstants.SDK_VERSION_INT);
    }

    /** Whether the core can start here: a context of an installed app. */
    public static boolean e(Context context) {
        return context != null && context.getApplicationInfo() != null;
    }

    /** Whether the app key is valid: 24 letters and digits. */
    public static boolean f(Context context) {
        String key = a(context);
        return key != null && key.matches("[0-9a-zA-Z]{24}");
    }
}
