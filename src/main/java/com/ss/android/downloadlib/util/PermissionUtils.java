package com.ss.android.downloadlib.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.ss.android.download.api.config.DownloadPermissionChecker;
import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.activity.TTDelegateActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Permission checks and requests: a request goes through TTDelegateActivity, which reports back by key.
 */
public class PermissionUtils {
    private static final Map<String, PermissionCallback> PENDING = new ConcurrentHashMap<>();

    public static boolean hasPermission(String permission) {
        DownloadPermissionChecker checker = AdDownloadConfig.getPermissionChecker();
        if (checker != null) {
            return checker.hasPermission(AdDownloadConfig.getAppContext(), permission);
        }
        return ContextCompat.checkSelfPermission(AdDownloadConfig.getAppContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermissions(String[] permissions, PermissionCallback callback) {
        String key = String.valueOf(System.nanoTime());
        PENDING.put(key, callback);
        TTDelegateActivity.requestPermission(key, permissions);
    }

    public static void onGranted(String key) {
        PermissionCallback callback = PENDING.remove(key);
        if (callback != null) {
            callback.onGranted();
        }
    }

    public static void onDenied(String key, String permission) {
        PermissionCallback callback = PENDING.remove(key);
        if (callback != null) {
            callback.onDenied(permission);
        }
    }
}
