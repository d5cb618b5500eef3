package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.model.ReportInfo2;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.Md5Utils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class OfflineConfigStore {

    private static ReportInfo2 sConfig;

    public static void loadConfigFromFile() {
        InputStream is = null;
        try {
            File dir = OfflinePackageManager.getCacheDir3();
            File file = new File(dir, StringFog.decrypt(""));
            Long fileSize = file.length();
            if (fileSize <= 0 || !file.exists() || !file.isFile()) {
                Logger2.debug(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                return;
            }
            byte[] data = new byte[fileSize.intValue()];
            is = new FileInputStream(file);
            is.read(data);
            String jsonStr = new String(data, StringFog.decrypt(""));
            ReportInfo2 config = ReportInfo2.fromJson(new JSONObject(jsonStr));
            if (config != null) {
                sConfig = config;
                Logger2.debug(StringFog.decrypt(""),
                        StringFog.decrypt("") + sConfig.getVersion());
            }
        } catch (Throwable t) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""), t);
        } finally {
            if (is != null) {
                try { is.close(); } catch (IOException ignored) {}
            }
        }
    }

    public static synchronized ReportInfo2 getConfig() { return sConfig; }

    public static synchronized void setConfig(ReportInfo2 config) {
        if (config != null && config.isValid()) {
            sConfig = config;
        }
    }

    public static void saveConfigToFile() {
        ReportInfo2 config = sConfig;
        if (config == null) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        String jsonString = config.toJsonString();
        if (TextUtils.isEmpty(jsonString)) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        File dir = OfflinePackageManager.getCacheDir3();
        File dest = new File(dir, StringFog.decrypt(""));
        File temp = new File(dest + StringFog.decrypt(""));
        if (temp.exists()) temp.delete();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(temp);
            fos.write(jsonString.getBytes(StringFog.decrypt("")));
            if (dest.exists()) dest.delete();
            temp.renameTo(dest);
        } catch (Throwable t) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""), t);
        } finally {
            if (fos != null) {
                try { fos.close(); } catch (IOException ignored) {}
            }
        }
    }

    public static ReportInfo2.ReportItem findEntry(String label) {
        if (TextUtils.isEmpty(label)) return null;
        if (getConfig() == null || getConfig().getItems() == null || !getConfig().isValid()) return null;
        for (ReportInfo2.ReportItem item : getConfig().getItems()) {
            if (item.getUrl() != null && item.getUrl().equals(label)) {
                return item;
            }
        }
        return null;
    }

    public static boolean isNewerVersion(String version) {
        try {
            if (getConfig() == null || TextUtils.isEmpty(getConfig().getVersion())) return true;
            if (TextUtils.isEmpty(version)) return false;
            String desc = getConfig().getVersion();
            String[] newParts = version.split(StringFog.decrypt(""));
            String[] curParts = desc.split(StringFog.decrypt(""));
            int len = Math.min(newParts.length, curParts.length);
            for (int i = 0; i < len; i++) {
                int lenDiff = newParts[i].length() - curParts[i].length();
                if (lenDiff != 0) return lenDiff > 0;
                int cmp = newParts[i].compareTo(curParts[i]);
                if (cmp > 0) return true;
                if (cmp < 0) return false;
                if (i == len - 1) {
                    return newParts.length > curParts.length;
                }
            }
        } catch (Throwable ignored) {}
        return false;
    }

    public static void clearConfig() {
        ReportInfo2 config = getConfig();
        if (config == null) return;
        File dir = OfflinePackageManager.getCacheDir3();
        try { new File(dir, StringFog.decrypt("")).delete(); } catch (Throwable ignored) {}
        if (config.getItems() != null) {
            for (ReportInfo2.ReportItem item : config.getItems()) {
                try {
                    String md5 = Md5Utils.md5(item.getUrl());
                    new File(dir, md5).delete();
                } catch (Throwable ignored) {}
            }
        }
        sConfig = null;
    }
}
