package com.bytedance.sdk.openadsdk.utils;

import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.permission.PermissionManager;

/**
 * Answers a permission request by what the app holds: granted when it holds every permission, else denied with
 * the first one missing (the SDK has no screen of its own that asks).
 */
public final class PermissionHelper {
    public interface PermissionListener {
        void onGranted();

        void onDenied(String permission);
    }

    private PermissionHelper() {
    }

    public static void requestPermissions(String key, String[] permissions, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        for (String permission : permissions) {
            if (!PermissionManager.getInstance().hasPermission(AdManager.getContext(), permission)) {
                listener.onDenied(permission);
                return;
            }
        }
        listener.onGranted();
    }
}
