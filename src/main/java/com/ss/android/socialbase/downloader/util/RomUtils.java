package com.ss.android.socialbase.downloader.util;

import android.os.Build;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 获取Rom信息
 *
 */
public class RomUtils {
    private static String romName;
    public static String romVersion;
    private static String lastOutput;
    private static String romProp;

    public static boolean isRomOne() {
        return matchesRom(StringFog.decrypt(""));
    }
    public static boolean isRomTwo() {
        return matchesRom(StringFog.decrypt(""));
    }
    public static boolean isRomThree() {
        return matchesRom(StringFog.decrypt(""));
    }

    public static boolean isRomFour() {
        return matchesRom(StringFog.decrypt(""));
    }

    public static boolean isRomFive() {
        return matchesRom(StringFog.decrypt(""));
    }

    public static String getRomName() {
        if (romName == null) {
            matchesRom("");
        }
        return romName;
    }

    public static String getRomLine() {
        if (lastOutput == null) {
            matchesRom("");
        }
        return lastOutput;
    }

    public static String getRomVersion() {
        if (romVersion == null) {
            matchesRom("");
        }
        return romVersion;
    }

    public static boolean matchesRom(String r) {
        if (romName != null) {
            return romName.equals(r);
        }
        if (!TextUtils.isEmpty(lastOutput = runCommand(StringFog.decrypt("")))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if (!TextUtils.isEmpty(lastOutput = runCommand(StringFog.decrypt("")))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if (!TextUtils.isEmpty(lastOutput = runCommand(StringFog.decrypt("")))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if (!TextUtils.isEmpty(lastOutput = runCommand(StringFog.decrypt("")))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if (!TextUtils.isEmpty(lastOutput = runCommand(StringFog.decrypt("")))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if (!TextUtils.isEmpty(lastOutput = runCommand(StringFog.decrypt("")))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if (!TextUtils.isEmpty(lastOutput = runCommand(StringFog.decrypt("")))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if (getManufacturer().toUpperCase().contains(StringFog.decrypt(""))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if (getManufacturer().toUpperCase().contains(StringFog.decrypt(""))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if (getManufacturer().toLowerCase().contains(StringFog.decrypt(""))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else if ((lastOutput = Build.DISPLAY).toUpperCase().contains(StringFog.decrypt(""))) {
            romName = StringFog.decrypt("");
            romVersion = StringFog.decrypt("");
        } else {
            lastOutput = StringFog.decrypt("");
            romName = Build.MANUFACTURER.toUpperCase();
        }
        return romName.equals(r);
    }

    public static String runCommand(String command) {
        String result = null;
        BufferedReader bufferedReader = null;
        try {
            Process proc = Runtime.getRuntime().exec(StringFog.decrypt("") + command);
            bufferedReader = new BufferedReader(new InputStreamReader(proc.getInputStream()), 1024);
            result = bufferedReader.readLine();
            bufferedReader.close();
        } catch (Throwable e) {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        }
        try {
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static final String getManufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.trim();
    }

    public static boolean isRomPropOne() {
        loadRomProp();
        return StringFog.decrypt("").equals(romProp);
    }

    public static boolean isRomPropTwo() {
        loadRomProp();
        return StringFog.decrypt("").equals(romProp);
    }

    private static void loadRomProp() {
        if (romProp == null) {
            try {
                romProp = runCommand(StringFog.decrypt(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            romProp = romProp == null ? "" : romProp;
        }
    }
}
