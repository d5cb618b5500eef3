package cn.jpush.android.local;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.jpush.android.service.JPushMessageReceiver;

/** State of the push features: the app context, the connection state and the app's message receiver. */
public class JPushConstants {
    public static final int SDK_VERSION_CODE = 234;
    public static boolean SUPPORT_DY = false;
    public static boolean THIRD_ENABLE = true;
    /** -1 unknown, 0 foreground, 1 background. */
    public static int isForeGround = -1;
    public static Context mApplicationContext;
    private static volatile boolean tcpConnected;
    private static String messageReceiverClass;
    private static boolean receiverLookedUp;

    public static Context getAppContext(Context context) {
        if (mApplicationContext == null && context != null) {
            mApplicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return mApplicationContext;
    }

    public static boolean isTcpConnected() {
        return tcpConnected;
    }

    public static void setTcpConnected(boolean connected) {
        tcpConnected = connected;
    }

    /** Location may be read in the background below Android Q, or with the background location permission. */
    public static boolean canGetLbsInBackGround(Context context) {
        if (Build.VERSION.SDK_INT < 29) {
            return true;
        }
        return context.checkCallingOrSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION")
                == PackageManager.PERMISSION_GRANTED;
    }

    /** The app's receiver that extends {@link JPushMessageReceiver}, as its manifest declares it; null if none. */
    public static synchronized String getMessageReceiverClass(Context context) {
        if (receiverLookedUp) {
            return messageReceiverClass;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    try {
                        if (JPushMessageReceiver.class.isAssignableFrom(Class.forName(receiver.name))) {
                            messageReceiverClass = receiver.name;
                            break;
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
            receiverLookedUp = true;
        } catch (Throwable ignored) {
        }
        return messageReceiverClass;
    }

    public static JPushMessageReceiver getPushMessageReceiver(Context context) {
        String cls = getMessageReceiverClass(context);
        if (cls == null) {
            return null;
        }
        try {
            return (JPushMessageReceiver) Class.forName(cls).newInstance();
        } catch (Throwable th) {
            return null;
        }
    }
}
