package cn.jiguang.internal;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Core settings and state shared by the push core: the application context, the SDK version, the TCP session
 * and the heartbeat and alarm intervals (seconds).
 */
public class JConstants {
    public static final int SDK_VERSION_INT = 234;
    public static int DEFAULT_HEARTBEAT_INTERVAL = 290;
    public static int DEFAULT_ALARM_DELAY = 290;
    public static boolean INTERNAL_USE = false;
    public static boolean DEBUG_MODE = false;
    public static boolean isInstrumentationHookFailed = false;
    public static Context mApplicationContext;
    public static String APP_KEY;
    public static String testCountry;
    public static int tcpSessionId;
    public static byte tcpAlgorithm = 1;
    public static final AtomicBoolean isCallInit = new AtomicBoolean(false);
    private static boolean forceAndroidQ;

    public static Context getAppContext(Context context) {
        if (context != null) {
            Context app = context.getApplicationContext();
            if (mApplicationContext == null) {
                mApplicationContext = app != null ? app : context;
            }
            return app != null ? app : context;
        }
        return mApplicationContext;
    }

    /** Whether device ids must be treated as on Android Q (10) or later, where they can't be read any more. */
    public static boolean isAndroidQ(Context context, boolean checkTarget, String reason) {
        if (forceAndroidQ) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 29) {
            return false;
        }
        if (!checkTarget || context == null) {
            return true;
        }
        return context.getApplicationInfo().targetSdkVersion >= 29;
    }

    public static void testAndroidQ() {
        forceAndroidQ = true;
    }
}
