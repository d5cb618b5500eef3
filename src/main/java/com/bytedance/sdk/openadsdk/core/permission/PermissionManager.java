package com.bytedance.sdk.openadsdk.core.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Tells whether the app holds a runtime permission (granted at install below Android 6.0). */
public class PermissionManager {
    private static final PermissionManager INSTANCE = new PermissionManager();

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
