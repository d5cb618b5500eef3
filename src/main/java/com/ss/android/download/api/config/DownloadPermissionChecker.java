package com.ss.android.download.api.config;

import android.app.Activity;
import android.content.Context;

/**
 * The host's permission handling, used by TTDelegateActivity.
 */
public interface DownloadPermissionChecker {
    void requestPermission(Activity activity, String[] permissions, PermissionCallback callback);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    boolean hasPermission(Context context, String permission);
}
