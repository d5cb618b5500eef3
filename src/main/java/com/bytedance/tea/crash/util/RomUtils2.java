package com.bytedance.tea.crash.util;

import android.os.Build;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

public class RomUtils2 {
  private static final CharSequence romMarker = StringFog.decrypt("");

  private static final CharSequence displayMarker = StringFog.decrypt("");

  private static final CharSequence versionMarker = StringFog.decrypt("");

  public static String getRomInfo() {
    String romInfo;

    if (RomUtils.isHookInstalled()) {
      romInfo = getIncrementalInfo();

      return romInfo;
    } else if (RomUtils.isTestBuild()) {
      romInfo = getDisplayRomName();

      return romInfo;
    } else if (isManufacturerMatch()) {
      romInfo = getBrandInfo();

      return romInfo;
    }

    romInfo = getSystemPropInfo();
    if (!TextUtils.isEmpty(romInfo)) {
      return romInfo;
    } else if (hasVersionMarker()) {
      romInfo = getCombinedProps();

      return romInfo;
    } else if (hasDisplayMarker()) {
      romInfo = getDisplayWithProp();

      return romInfo;
    } else if (isSpecialBrand()) {
      romInfo = getVersionWithDisplay();

      return romInfo;
    }

    romInfo = getPropInfo();
    if (!TextUtils.isEmpty(romInfo)) {
      return romInfo;
    }

    romInfo = Build.DISPLAY;

    return romInfo;
  }

  public static String getVersionWithDisplay() {
    return execCommand(StringFog.decrypt("")) + StringFog.decrypt("") + Build.DISPLAY;
  }

  public static boolean isSpecialBrand() {
    boolean result = false;

    String manufacturer = Build.MANUFACTURER + Build.BRAND;

    if (TextUtils.isEmpty(manufacturer)) {
      return false;
    }

    manufacturer = manufacturer.toLowerCase(Locale.getDefault());

    if (manufacturer.contains(StringFog.decrypt("")) || manufacturer.contains(StringFog.decrypt(""))) {
      result = true;
    }

    return result;
  }

  public static String getCombinedProps() {
    return execCommand(StringFog.decrypt("")) + StringFog.decrypt("") +
            execCommand(StringFog.decrypt(""));
  }

  public static boolean hasVersionMarker() {
    boolean result = false;

    String info = execCommand(StringFog.decrypt(""));
    if (!TextUtils.isEmpty(info)) {
      info = info.toLowerCase(Locale.getDefault());
      if (info.contains(versionMarker)) {
        result = true;
      }
    }

    return result;
  }

  public static boolean hasDisplayMarker() {
    boolean result = false;

    if (!TextUtils.isEmpty(Build.DISPLAY)) {
      String display = Build.DISPLAY.toLowerCase(Locale.getDefault());
      if (display.contains(displayMarker)) {
        result = true;
      }
    }

    return result;
  }

  public static String getDisplayWithProp() {
    return Build.DISPLAY + StringFog.decrypt("") + execCommand(StringFog.decrypt(""));
  }

  public static String getPropInfo() {
    String result = "";

    if (hasProp()) {
      result = StringFog.decrypt("") + execCommand(StringFog.decrypt("")) + StringFog.decrypt("")
              + Build.DISPLAY;
    }

    return result;
  }

  public static boolean hasProp() {
    String info = execCommand(StringFog.decrypt(""));

    return !TextUtils.isEmpty(info);
  }

  public static String getIncrementalInfo() {
    String result = "";

    if (RomUtils.isHookInstalled()) {
      result = StringFog.decrypt("") +
              execCommand(StringFog.decrypt("")) + StringFog.decrypt("") + Build.VERSION.INCREMENTAL;
    }

    return result;
  }

  public static String getSystemPropInfo() {
    String result = "";

    String systemPropInfo = RomUtils.readRomVersion();
    if (systemPropInfo != null) {
      String lowerCaseInfo = systemPropInfo.toLowerCase(Locale.getDefault());
      if (lowerCaseInfo.contains(StringFog.decrypt(""))) {
        result = systemPropInfo + StringFog.decrypt("") + Build.DISPLAY;
      }
    }

    return result;
  }

  public static String getDisplayRomName() {
    String result = "";

    if (!TextUtils.isEmpty(Build.DISPLAY)) {
      String display = Build.DISPLAY.toLowerCase(Locale.getDefault());
      if (display.contains(StringFog.decrypt(""))) {
        result = Build.DISPLAY;
      }
    }

    return result;
  }

  public static boolean isManufacturerMatch() {
    boolean result = false;

    String manufacturer = Build.MANUFACTURER;
    if (!TextUtils.isEmpty(manufacturer)) {
      manufacturer = manufacturer.toLowerCase(Locale.getDefault());

      if (manufacturer.contains(StringFog.decrypt(""))) {
        result = true;
      }
    }

    return result;
  }

  public static String getBrandInfo() {
    String result = "";

    if (isManufacturerMatch()) {
      result = StringFog.decrypt("") +
              execCommand(StringFog.decrypt("")) + StringFog.decrypt("") + Build.DISPLAY;
    }

    return result;
  }

  // Runs the command and returns the first line of its output.
  private static String execCommand(String command) {
    String result = "";
    BufferedReader input = null;
    try {
      Process process = Runtime.getRuntime().exec(StringFog.decrypt("") + command);
      input = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);

      result = input.readLine();
      process.destroy();
    } catch (Throwable t) {

    } finally {
      IoUtils.closeQuietly(input);
    }

    return result;
  }
}
