package com.bytedance.tea.crash.util;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.tea.crash.upload.UploadConfig;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class RomUtils {
    private static boolean hookChecked = false;

    public static boolean isRomMatch(String val) {
        if (TextUtils.isEmpty(val)) {
            val = readRomVersion();
        }
        if (!TextUtils.isEmpty(val) && val.toLowerCase(Locale.getDefault()).startsWith(StringFog.decrypt(""))) {
            return true;
        }
        return isVendorBrand();
    }

    public static String readRomVersion() {
        return execShellLine(StringFog.decrypt(""));
    }

    private static String execShellLine(String cmd) {
        String line = null;
        BufferedReader reader = null;
        try {
            String shellCmd = StringFog.decrypt("") + cmd;
            Process process = Runtime.getRuntime().exec(shellCmd);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
        } catch (Throwable tr) {
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return line;
    }

    // Checks the brand first, then the manufacturer, against the same prefix
    public static boolean isVendorBrand() {
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand) && brand.toLowerCase(Locale.getDefault()).startsWith(StringFog.decrypt(""))) {
                return true;
            }
            String manufacturer = Build.MANUFACTURER;
            return !TextUtils.isEmpty(manufacturer)
                    && manufacturer.toLowerCase(Locale.getDefault()).startsWith(StringFog.decrypt(""));
        } catch (Throwable tr) {
            return false;
        }
    }

    public static boolean isHookInstalled() {
        if (hookChecked) {
            return UploadConfig.hookInstalled;
        }
        try {
            Class<?> reflect = Class.forName(StringFog.decrypt(""));
            if (reflect != null) {
                UploadConfig.hookInstalled = true;
                hookChecked = true;
                return UploadConfig.hookInstalled;
            }
            hookChecked = true;
            return UploadConfig.hookInstalled;
        } catch (Exception e) {
            hookChecked = true;
            return UploadConfig.hookInstalled;
        }
    }

    public static boolean isTestBuild() {
        return Build.DISPLAY.contains(StringFog.decrypt("")) || Build.USER.equals(StringFog.decrypt(""));
    }
}
