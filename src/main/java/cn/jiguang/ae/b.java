package cn.jiguang.ae;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.jiguang.dispatch.ServiceRouter;
import cn.jiguang.internal.JConstants;

/**
 * How the core runs in this app: whether it must run in its own service ({@link #c}, manifest meta-data) and
 * whether that service lives in another process ({@link #b}).
 */
public final class b {
    public static final String META_SERVICE_REQUIRED = "PUSH_SERVICE_REQUIRED";
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /** Whether the core service is declared in a process of its own. */
    public boolean b() {
        Context context = JConstants.getAppContext(null);
        if (context == null) {
            return false;
        }
        String process = ServiceRouter.resolveIdentifier(context);
        return process != null && process.length() > 0 && !process.equals(context.getPackageName());
    }

    /** Whether the app requires the core to run in its service. */
    public boolean c() {
        Context context = JConstants.getAppContext(null);
        if (context == null) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean(META_SERVICE_REQUIRED, false);
        } catch (Throwable th) {
            return false;
        }
    }

    /** Whether the core runs remote, in its own process. */
    public boolean d() {
        return b();
    }
}
