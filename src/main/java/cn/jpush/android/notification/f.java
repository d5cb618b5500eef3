package cn.jpush.android.notification;

import android.content.Context;

/** The default small icon of push notifications: the app's own icon. */
public class f {

    public static int a(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
        } catch (Throwable th) {
            return 0;
        }
    }
}
