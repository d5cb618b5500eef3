package cn.jpush.android.j;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.jpush.android.i.b;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 组件工具类
 */
public final class a {

    private static final String c = "".toLowerCase();
    private static String a = "";
    private static String b_3 = "";

    public static ComponentInfo a(Context context, String packageName, Class<?> cls) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            try {
                PackageInfo packageInfo;
                int type = 0;
                if (Service.class.isAssignableFrom(cls)) {
                    type = PackageManager.GET_SERVICES;
                } else if (BroadcastReceiver.class.isAssignableFrom(cls)) {
                    type = PackageManager.GET_RECEIVERS;
                } else if (Activity.class.isAssignableFrom(cls)) {
                    type = PackageManager.GET_ACTIVITIES;
                } else if (ContentProvider.class.isAssignableFrom(cls)) {
                    type = PackageManager.GET_PROVIDERS;
                }
                packageInfo = context.getPackageManager().getPackageInfo(packageName, type);
                ComponentInfo[] componentInfoArray = null;
                switch (type) {
                    case PackageManager.GET_ACTIVITIES:
                        componentInfoArray = packageInfo.activities;
                        break;
                    case PackageManager.GET_SERVICES:
                        componentInfoArray = packageInfo.services;
                        break;
                    case PackageManager.GET_PROVIDERS:
                        componentInfoArray = packageInfo.providers;
                        break;
                    case PackageManager.GET_RECEIVERS:
                        componentInfoArray = packageInfo.receivers;
                        break;
                }
                if (componentInfoArray == null) {
                    return null;
                }
                for (ComponentInfo componentInfo : componentInfoArray) {
                    try {
                        Class<?> cls2 = Class.forName(componentInfo.name);
                        if (cls.isAssignableFrom(cls2)) {
                            return componentInfo;
                        }
                    } catch (Throwable e) {
                        b.d(StringFog.decrypt(""), StringFog.decrypt("") + e);
                    }
                }
            } catch (Throwable e) {
                b.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
            }
        } else {
            b.d(StringFog.decrypt(""), StringFog.decrypt("") + context + StringFog.decrypt("") + packageName + StringFog.decrypt("") + cls);
        }
        return null;
    }

    public static boolean a(Context context) {
        if (context == null) {
            b.e(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }
        String manufacturer = null;
        try {
            manufacturer = Build.MANUFACTURER;
            b.a(StringFog.decrypt(""), StringFog.decrypt("") + manufacturer);
        } catch (Throwable e) {
            b.e(StringFog.decrypt(""), StringFog.decrypt("") + e);
        }
        if (!TextUtils.isEmpty(manufacturer)) {
            if (!TextUtils.isEmpty(c)) {
                if (TextUtils.equals(c, manufacturer.toLowerCase())) {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            b.e(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        return false;
    }
}
