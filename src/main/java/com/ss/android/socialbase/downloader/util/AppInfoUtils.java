package com.ss.android.socialbase.downloader.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;

public final class AppInfoUtils {

    public static AppInfo getAppInfo(String str) {
        try {
            PackageManager packageManager = DownloadEnvironment.getAppContext().getPackageManager();
            if (packageManager == null) {
                return null;
            }
            return buildAppInfo(packageManager, packageManager.getPackageInfo(str, 0));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static AppInfo buildAppInfo(PackageManager packageManager, PackageInfo packageInfo) {
        if (packageInfo == null) {
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        return new AppInfo(packageInfo.packageName, applicationInfo.loadLabel(packageManager).toString(), applicationInfo.loadIcon(packageManager), applicationInfo.sourceDir, packageInfo.versionName, packageInfo.versionCode, (applicationInfo.flags & 1) != 0);
    }

    public static class AppInfo {
        private Drawable icon;
        private String packageName;
        private String appName;
        private boolean systemAPP;
        private String sourceDir;
        private String versionName;
        private int versionCode;


        public Drawable getIcon() {
            return icon;
        }

        public void setIcon(Drawable icon) {
            this.icon = icon;
        }

        public boolean isSystemApp() {
            return systemAPP;
        }

        public void setSystemApp(boolean systemAPP) {
            this.systemAPP = systemAPP;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getSourceDir() {
            return sourceDir;
        }

        public void setSourceDir(String sourceDir) {
            this.sourceDir = sourceDir;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public AppInfo(String packageName, String appName, Drawable icon, String sourceDir, String versionName, int versionCode, boolean systemAPP) {
            setAppName(appName);
            setIcon(icon);
            setPackageName(packageName);
            setSourceDir(sourceDir);
            setVersionName(versionName);
            setVersionCode(versionCode);
            setSystemApp(systemAPP);
        }

        @Override
        public String toString() {
            return StringFog.decrypt("") + getPackageName() +
                    StringFog.decrypt("") + getIcon() +
                    StringFog.decrypt("") + getAppName() +
                    StringFog.decrypt("") + getSourceDir() +
                    StringFog.decrypt("") + getVersionName() +
                    StringFog.decrypt("") + getVersionCode() +
                    StringFog.decrypt("") + isSystemApp() +
                    StringFog.decrypt("");
        }
    }
}
