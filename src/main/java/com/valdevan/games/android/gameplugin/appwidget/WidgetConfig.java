package com.valdevan.games.android.gameplugin.appwidget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class WidgetConfig {

    private static final WidgetConfig sInstance = new WidgetConfig();

    public static WidgetConfig getInstance() {
        return sInstance;
    }

    private WidgetConfig() {

    }

    private String splashClassName;
    private String queryLauncherClassName;

    public String getSplashClassName(Context context) {
        if (splashClassName == null) {
            if (queryLauncherClassName == null) {
                queryLauncherClassName = queryLauncherClassName(context);
                if (queryLauncherClassName == null) {
                    return context.getPackageName() + StringFog.decrypt("");
                }
            }
            return queryLauncherClassName;
        }
        return splashClassName;
    }

    public void setSplashClassName(String splashClassName) {
        this.splashClassName = splashClassName;
    }

    /**
     * Finds the class name of application's launcher activity
     *
     * @param context context
     * @return class name of application's launcher activity
     */
    private String queryLauncherClassName(Context context) {
        String pkgName = context.getPackageName();
        final PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return null;
        }
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pkgInfo == null) {
            return null;
        }
        Intent resolveIntent = new Intent(StringFog.decrypt(""), null);
        resolveIntent.addCategory(StringFog.decrypt(""));
        resolveIntent.setPackage(pkgInfo.packageName);

        List<ResolveInfo> apps = pm.queryIntentActivities(resolveIntent, 0);
        if (apps.isEmpty()) {
            return null;
        }

        ResolveInfo ri = apps.iterator().next();
        if (ri != null) {
            return ri.activityInfo.name;
        }
        return null;
    }
}
