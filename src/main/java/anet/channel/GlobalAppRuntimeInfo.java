package anet.channel;

import android.app.ActivityManager;
import android.content.Context;

/** The app context the anet channel works in. */
public class GlobalAppRuntimeInfo {
    private static Context context;

    private GlobalAppRuntimeInfo() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /** Whether no screen of this process is in the foreground. */
    public static boolean isAppBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
