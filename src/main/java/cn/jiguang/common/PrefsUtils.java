package cn.jiguang.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the data reports keep: when each kind was last reported (a kind is reported at most once a day), the
 * digest of the last device report, and the values a report compares with.
 */
public final class PrefsUtils {
    private static final String FILE = "cn.jiguang.report";
    private static final String REPORTED = "reported.";
    private static final String DEVICE_DIGEST = "device.digest";
    private static final String NOTIFICATION_STATE = "notification.state";
    static final long REPORT_PERIOD_MS = 24L * 60 * 60 * 1000;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean canReport(Context context, String tag) {
        long last = prefs(context).getLong(REPORTED + tag, 0L);
        long now = System.currentTimeMillis();
        return last <= 0 || now < last || now - last >= REPORT_PERIOD_MS;
    }

    public static void markReported(Context context, String tag) {
        prefs(context).edit().putLong(REPORTED + tag, System.currentTimeMillis()).apply();
    }

    public static String getDeviceDigest(Context context) {
        return prefs(context).getString(DEVICE_DIGEST, "");
    }

    public static void saveDeviceDigest(Context context, String digest) {
        prefs(context).edit().putString(DEVICE_DIGEST, digest).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt("int." + key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt("int." + key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString("string." + key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString("string." + key, value).apply();
    }

    public static String getNotificationState(Context context) {
        return prefs(context).getString(NOTIFICATION_STATE, "");
    }

    public static void setNotificationState(Context context, String state) {
        prefs(context).edit().putString(NOTIFICATION_STATE, state).apply();
    }
}
