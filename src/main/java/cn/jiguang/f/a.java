package cn.jiguang.f;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jiguang.internal.JConstants;
import cn.jiguang.util.AppUtils;

/** Small helpers of the core's start-up. */
public final class a {

    /** Makes sure the app's component {@code cls} is enabled. */
    public static void a(Context context, Class<?> cls) {
        try {
            ComponentName name = new ComponentName(context, cls);
            PackageManager pm = context.getPackageManager();
            if (pm.getComponentEnabledSetting(name) == PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                pm.setComponentEnabledSetting(name, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        } catch (Throwable ignored) {
        }
    }

    public static boolean d(Context context) {
        return AppUtils.isNetworkConnected(context);
    }

    /** Keeps the context the core runs with. */
    public static void g(Context context) {
        JConstants.getAppContext(context);
    }
}
