package com.daltedex.metis.util;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;
import android.view.View;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Method;
import java.util.List;

public class MetisUtil {

    /***
     * 判断屏幕手机被锁定
     */
    @TargetApi(16)
    public static boolean isDeviceLocked(Context c) {
        try {
            KeyguardManager keyguardManager = (KeyguardManager) c.getSystemService(StringFog.decrypt(""));
            if (Build.VERSION.SDK_INT >= 16) {
                return keyguardManager.isKeyguardLocked();
            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    @TargetApi(16)
    public static boolean isKeyguardSecure(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(StringFog.decrypt(""));

        if (Build.VERSION.SDK_INT >= 16 && keyguardManager != null) {
            return keyguardManager.isKeyguardSecure();
        }
        return false;
    }

    /***
     * 判断屏幕是否亮屏
     */
    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(StringFog.decrypt(""));
        boolean isScreenOn = false;
        if (pm != null) {
            isScreenOn = pm.isScreenOn();
        }
        return isScreenOn;
    }

    public static boolean isScreenStateOn(Context context) {
        boolean isScreenOn = false;
        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(StringFog.decrypt(""));
            Method method = PowerManager.class.getMethod(StringFog.decrypt(""));
            isScreenOn = (Boolean) method.invoke(powerManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isScreenOn;
    }

    public static boolean isViewShown(View view) {
        if (view != null) {
            return view.isShown();
        }
        return false;
    }

    public static boolean isUSBConnected(Context context) {
        boolean isUsbConnected = false;
        try {
            Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter(StringFog.decrypt("")));
            if (null == intent) {
                return false;
            }
            int plugState = intent.getIntExtra(StringFog.decrypt(""), -1);
            isUsbConnected = (plugState == 1 || plugState == 2);
        } catch (RuntimeException e) {
        }
        return isUsbConnected;
    }


    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringFog.decrypt(""));
        List<ActivityManager.RunningAppProcessInfo> processList = mActivityManager.getRunningAppProcesses();
        if (processList == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : processList) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    public static String judgeMainProcess(String processName) {
        if (processName != null) {
            if (processName.contains(StringFog.decrypt(""))) {
                return StringFog.decrypt("");
            }
            return StringFog.decrypt("");
        }
        return null;
    }

    public static String getItemsFormList(List items) {
        if (items == null ) {
            return null;
        }
        return items.toString().replace(StringFog.decrypt(""), "").replace(StringFog.decrypt(""), "").replace(" ", "");
    }

}
