package com.daltedex.tark.windmill.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class PermissionHelper {
    private static final String TAG = StringFog.decrypt("");
    private static final String MIUI_VERSION_NAME = StringFog.decrypt("");


    public static boolean systemAlertGranted(Context context) {
        try {
            int granted = PermissionChecker.checkSelfPermission(context, StringFog.decrypt(""));
            return granted == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        try {
            java.lang.Process p = Runtime.getRuntime().exec(StringFog.decrypt("") + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            input.close();
        } catch (Exception ex) {
            Log.e(TAG, StringFog.decrypt("") + propName, ex);
            return null;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Log.e(TAG, StringFog.decrypt(""), e);
                }
            }
        }
        return line;
    }

    /**
     * 判断是否是小米系统
     */
    public static boolean isMiUIRom() {
        String miuiVersionCode = getSystemProperty(MIUI_VERSION_NAME);
        return !TextUtils.isEmpty(miuiVersionCode);
    }

    /**
     * 检查小米系统悬浮窗权限,API 19 以下默认返回true
     */
    public static boolean miUIAlertGranted(Context context) {
        if (Build.VERSION.SDK_INT >= 19) {
            return checkOp(context, 24);
        } else {
            return true;
        }
    }

    private static boolean checkOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(StringFog.decrypt(""));
            try {
                Method method = AppOpsManager.class.getDeclaredMethod(StringFog.decrypt(""), int.class, int.class, String.class);
                Object result = method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
                return ((Integer) result).intValue() == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return false;
    }
}
