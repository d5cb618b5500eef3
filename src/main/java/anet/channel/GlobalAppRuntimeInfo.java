package anet.channel;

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
}
