package com.ss.android.download.api.config;

/**
 * Result of a permission request.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
