package com.ss.android.socialbase.appdownloader;

import com.valdevan.games.free.merge.building.android.StringFog;

public class NotificationResIds {

    public static int getLayoutId() {
        return ResourceUtils.getResourceId(StringFog.decrypt(""));
    }

    public static int getAccentColorResId() {
        return ResourceUtils.getResourceIdByKey(StringFog.decrypt(""));
    }

    public static int getPackageIconId() {
        return ResourceUtils.getResourceIdWithPackage(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    public static int getPackageTitleId() {
        return ResourceUtils.getResourceIdWithPackage(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    public static int getTextColorResId() {
        return ResourceUtils.getResourceIdByName(StringFog.decrypt(""));
    }

    public static int getRootViewId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getProgressBarId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getProgressTextViewId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getCompleteLayoutId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getActionButtonId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getIconViewId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getTitleViewId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getSpeedTextViewId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getSizeTextViewId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getStatusTextViewId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getStatusTextButtonId() {
        return ResourceUtils.getResourceIdByType(StringFog.decrypt(""));
    }

    public static int getBackgroundColorResId() {
        return ResourceUtils.getResourceIdByKey(StringFog.decrypt(""));
    }

    public static int getPauseIconRes() {
        return ResourceUtils.getResourceIdInPackage(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    public static int getResumeIconRes() {
        return ResourceUtils.getResourceIdInPackage(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    public static int getRetryIconRes() {
        return ResourceUtils.getResourceIdInPackage(StringFog.decrypt(""), StringFog.decrypt(""));
    }
}
