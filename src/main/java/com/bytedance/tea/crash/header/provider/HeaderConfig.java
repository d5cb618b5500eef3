package com.bytedance.tea.crash.header.provider;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONObject;

/** The fixed part of every crash header: app package and version, OS and device. */
public class HeaderConfig {
    private final JSONObject json = new JSONObject();

    public HeaderConfig(Context context) {
        try {
            json.put("package", context.getPackageName());
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("app_version", info.versionName);
            json.put("version_code", info.versionCode);
        } catch (Exception ignored) {
        }
        try {
            json.put("os", "Android");
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("os_api", Build.VERSION.SDK_INT);
            json.put("device_model", Build.MODEL);
            json.put("device_brand", Build.BRAND);
        } catch (Exception ignored) {
        }
    }

    public JSONObject toJson() {
        return json;
    }
}
