package cn.jiguang.n;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.jiguang.alarm.ActionDispatcher;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo
{
    private static final FileFilter cpuDirFilter;
    private static String cachedList;
    private static String cachedValue;

    static {
        cpuDirFilter = new b();
        DeviceInfo.cachedList = "";
        DeviceInfo.cachedValue = "";
    }

    // Finds the line starting with the key and parses the first number that follows it.
    private static int readIntField(final String key, final FileInputStream fileInputStream) {
        final byte[] array = new byte[1024];
        int read = 0;
        try {
            read = fileInputStream.read(array);
            for (int i = 0; i < read; ++i) {
                if (array[i] == 10 || i == 0) {
                    if (array[i] == 10) {
                        ++i;
                    }
                    for (int j = i; j < read; ++j) {
                        if (array[j] != key.charAt(j - i)) {
                            break;
                        }
                        if (j == key.length() + i - 1) {
                            int k;
                            for (k = j; k < 1024 && array[k] != 10; ++k) {
                                if (array[k] >= 48 && array[k] <= 57) {
                                    int n2 = k + 1;
                                    while (n2 < 1024 && array[n2] >= 48 && array[n2] <= 57) {
                                        ++n2;
                                    }
                                    return Integer.parseInt(new String(array, 0, k, n2 - k));
                                }
                            }
                            return -1;
                        }
                    }
                }
            }
        }
        catch (Throwable t) {
            return -1;
        }
        return -1;
    }

    // Reads the first line containing the given key and returns the number after the separator.
    private static long readProcValue(final String s) {
        int intValue;
        try {
            final BufferedReader bufferedReader = new BufferedReader(new FileReader(StringFog.decrypt("")), 4096);
            String line;
            do {
                line = bufferedReader.readLine();
            } while (line != null && !line.contains(s));
            bufferedReader.close();
            intValue = Integer.valueOf(line.split(StringFog.decrypt(""))[1]);
        }
        catch (Throwable t) {
            return -1L;
        }
        return intValue;
    }

    public static String getCachedList() {
        if (!TextUtils.isEmpty(DeviceInfo.cachedList)) {
            return DeviceInfo.cachedList;
        }
        loadCachedProps();
        return DeviceInfo.cachedList;
    }

    public static String getScreenSize(final Context context) {
        if (context == null || context.getResources() == null) {
            return StringFog.decrypt("");
        }
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        if (displayMetrics == null) {
            return StringFog.decrypt("");
        }
        final int widthPixels = displayMetrics.widthPixels;
        final int heightPixels = displayMetrics.heightPixels;
        final StringBuilder sb = new StringBuilder();
        sb.append(widthPixels);
        sb.append(StringFog.decrypt(""));
        sb.append(heightPixels);
        return sb.toString();
    }

    public static String buildReport(final Context context, final int n) {
        if (n != 53) {
            return null;
        }
        try {
            final String valueWithFallback = SpHelper.getValueWithFallback(context, new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), ""));
            if (!TextUtils.isEmpty(valueWithFallback)) {
                final String s = new String(Base64.decode(valueWithFallback, 2));
                final StringBuilder sb = new StringBuilder();
                sb.append(StringFog.decrypt(""));
                sb.append(s);
                cn.jiguang.logging.Logger2.verbose(StringFog.decrypt(""), sb.toString());
                String deviceJson = s;
                if (TextUtils.isEmpty(s)) {
                    deviceJson = buildDeviceJson(context);
                }
                final JSONObject jsonObject = new JSONObject(deviceJson);
                final JSONObject jsonObject2 = new JSONObject();
                final String decrypt = StringFog.decrypt("");
                ActionDispatcher.getInstance();
                jsonObject2.put(decrypt, ActionDispatcher.getBeforeLoginByte(context));
                final String decrypt2 = StringFog.decrypt("");
                ActionDispatcher.getInstance();
                jsonObject2.put(decrypt2, ActionDispatcher.getBeforeLoginString(context));
                jsonObject.put(StringFog.decrypt(""), jsonObject2);
                final JSONObject jsonObject3 = new JSONObject();
                jsonObject3.put(StringFog.decrypt(""), n);
                jsonObject3.put(StringFog.decrypt(""), jsonObject);
                return jsonObject3.toString();
            }
            String s2 = SpHelper.getValueWithFallback(context, new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), ""));
            if (!TextUtils.isEmpty(s2)) {
                saveValue(context, s2);
            }
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(StringFog.decrypt(""));
            sb2.append(s2);
            cn.jiguang.logging.Logger2.verbose(StringFog.decrypt(""), sb2.toString());
            String deviceJson2 = s2;
            if (TextUtils.isEmpty(s2)) {
                deviceJson2 = buildDeviceJson(context);
            }
            final JSONObject jsonObject4 = new JSONObject(deviceJson2);
            final JSONObject jsonObject5 = new JSONObject();
            final String decrypt3 = StringFog.decrypt("");
            ActionDispatcher.getInstance();
            jsonObject5.put(decrypt3, ActionDispatcher.getBeforeLoginByte(context));
            final String decrypt4 = StringFog.decrypt("");
            ActionDispatcher.getInstance();
            jsonObject5.put(decrypt4, ActionDispatcher.getBeforeLoginString(context));
            jsonObject4.put(StringFog.decrypt(""), jsonObject5);
            final JSONObject jsonObject6 = new JSONObject();
            jsonObject6.put(StringFog.decrypt(""), n);
            jsonObject6.put(StringFog.decrypt(""), jsonObject4);
            return jsonObject6.toString();
        }
        catch (JSONException ex) {
            return null;
        }
    }

    public static void saveValue(final Context context, final String s) {
        final String encodeToString = Base64.encodeToString(s.getBytes(), 2);
        SpHelper.save(context, new Option[] { new Option<>(StringFog.decrypt(""), StringFog.decrypt(""), "").setValue(encodeToString) });
        final StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt(""));
        sb.append(s);
        cn.jiguang.logging.Logger2.verbose(StringFog.decrypt(""), sb.toString());
    }

    // Screen diagonal in inches.
    public static double getScreenInches(final Context context) {
        final Point point = new Point();
        final boolean b = context instanceof Activity;
        if (b) {
            final Display defaultDisplay = ((Activity)context).getWindowManager().getDefaultDisplay();
            if (Build.VERSION.SDK_INT >= 17) {
                defaultDisplay.getRealSize(point);
            }
            else if (Build.VERSION.SDK_INT >= 13) {
                defaultDisplay.getSize(point);
            }
            else {
                point.x = defaultDisplay.getWidth();
                point.y = defaultDisplay.getHeight();
            }
        }
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        double n;
        int n2;
        if (b) {
            n = Math.pow(point.x / displayMetrics.xdpi, 2.0);
            n2 = point.y;
        }
        else {
            n = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2.0);
            n2 = displayMetrics.heightPixels;
        }
        return Math.sqrt(n + Math.pow(n2 / displayMetrics.ydpi, 2.0));
    }

    public static String getCachedValue() {
        if (!TextUtils.isEmpty(DeviceInfo.cachedValue)) {
            return DeviceInfo.cachedValue;
        }
        loadCachedProps();
        return DeviceInfo.cachedValue;
    }

    public static long getTotalStorageKb() {
        try {
            final StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
            final long blockSize = statFs.getBlockSize();
            return statFs.getBlockCount() * blockSize / 1024L;
        }
        catch (Throwable t) {
            return -1L;
        }
    }

    public static long getTotalMemoryKb(final Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                final ActivityManager activityManager = (ActivityManager)context.getSystemService(StringFog.decrypt(""));
                activityManager.getProcessMemoryInfo(new int[] { 0 });
                final ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(outInfo);
                return outInfo.totalMem / 1024L;
            }
        }
        catch (Throwable t) {}
        return readProcValue(StringFog.decrypt(""));
    }

    public static int getCpuCoreCount() {
        if (Build.VERSION.SDK_INT <= 10) {
            return 1;
        }
        final int n = -1;
        try {
            final int n2 = new File(StringFog.decrypt("")).listFiles(DeviceInfo.cpuDirFilter).length;
            return n2;
        }
        catch (Throwable t) {
            return n;
        }
    }

    public static String buildDeviceJson(final Context context) {
        try {
            final cn.jiguang.device.DeviceInfo instance = cn.jiguang.device.DeviceInfo.getInstance(context);
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringFog.decrypt(""), new JSONArray());
            jsonObject.put(StringFog.decrypt(""), context.getPackageName());
            jsonObject.put(StringFog.decrypt(""), cn.jiguang.ae.a.a(context));
            jsonObject.put(StringFog.decrypt(""), 0);
            jsonObject.put(StringFog.decrypt(""), instance.deviceId);
            jsonObject.put(StringFog.decrypt(""), instance.serialNumber);
            jsonObject.put(StringFog.decrypt(""), instance.simOperator);
            jsonObject.put(StringFog.decrypt(""), instance.appVersion);
            jsonObject.put(StringFog.decrypt(""), instance.osVersion);
            jsonObject.put(StringFog.decrypt(""), instance.model);
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put(StringFog.decrypt(""), ActionDispatcher.getSdkVersionByPriority(0));
            jsonObject2.put(StringFog.decrypt(""), ActionDispatcher.getSdkVersionByPriority(1));
            jsonObject2.put(StringFog.decrypt(""), ActionDispatcher.getSdkVersionByPriority(2));
            jsonObject2.put(StringFog.decrypt(""), ActionDispatcher.getSdkVersionByPriority(3));
            jsonObject2.put(StringFog.decrypt(""), ActionDispatcher.getSdkVersionByPriority(4));
            jsonObject2.put(StringFog.decrypt(""), ActionDispatcher.getSdkVersionByPriority(5));
            jsonObject.put(StringFog.decrypt(""), jsonObject2);
            jsonObject.put(StringFog.decrypt(""), instance.device);
            jsonObject.put(StringFog.decrypt(""), instance.product);
            final String decrypt = StringFog.decrypt("");
            ActionDispatcher.getInstance();
            jsonObject.put(decrypt, (long)ActionDispatcher.getRegFlags());
            jsonObject.put(StringFog.decrypt(""), cn.jiguang.at.SessionInfo.idSource);
            jsonObject.put(StringFog.decrypt(""), cn.jiguang.common.JsonUtils.getOptionA(context));
            jsonObject.put(StringFog.decrypt(""), instance.manufacturer);
            jsonObject.put(StringFog.decrypt(""), cn.jiguang.util.AppUtils.passThroughString(""));
            jsonObject.put(StringFog.decrypt(""), instance.fingerprint);
            return jsonObject.toString();
        }
        catch (JSONException ex) {
            return null;
        }
    }

    // Highest per-core frequency; falls back to the value in the info file when none is readable.
    public static int getCpuMaxFreq() {
        int i = -1;
        try {
            int n = -1;
            int n4;
            for (int j = 0; j < getCpuCoreCount(); ++j, n = n4) {
                final StringBuilder sb = new StringBuilder();
                sb.append(StringFog.decrypt(""));
                sb.append(j);
                sb.append(StringFog.decrypt(""));
                final File file = new File(sb.toString());
                n4 = n;
                if (file.exists()) {
                    final byte[] array = new byte[128];
                    final FileInputStream fileInputStream = new FileInputStream(file);
                    try {
                        fileInputStream.read(array);
                        int n2;
                        for (n2 = 0; array[n2] >= 48 && array[n2] <= 57 && n2 < 128; ++n2) {}
                        final Integer value = Integer.parseInt(new String(array, 0, n2));
                        n4 = n;
                        if (value > n) {
                            n4 = value;
                        }
                    }
                    catch (Throwable t) {
                        n4 = n;
                    }
                    fileInputStream.close();
                }
            }
            if (n == -1) {
                final FileInputStream fileInputStream2 = new FileInputStream(StringFog.decrypt(""));
                try {
                    i = readIntField(StringFog.decrypt(""), fileInputStream2) * 1000;
                    if (i <= n) {
                        i = n;
                    }
                    return i;
                }
                finally {
                    fileInputStream2.close();
                }
            }
            return n;
        }
        catch (Throwable t2) {
            return -1;
        }
    }

    public static JSONArray newEmptyArray() {
        return new JSONArray();
    }

    private static void loadCachedProps() {
        final StringBuffer sb = new StringBuffer();
        try {
            if (new File(StringFog.decrypt("")).exists()) {
                final BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringFog.decrypt(""))));
                String substring = null;
                while (true) {
                    final String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (line.contains(StringFog.decrypt(""))) {
                        final int index = line.indexOf(StringFog.decrypt(""));
                        if (index >= 0 && index < line.length() - 1) {
                            substring = line.substring(index + 1).trim();
                        }
                        if (substring != null && !sb.toString().contains(substring)) {
                            sb.append(substring);
                        }
                    }
                    if (line.contains(StringFog.decrypt(""))) {
                        try {
                            final String trim = line.substring(line.indexOf(StringFog.decrypt("")) + 1).trim();
                            if (TextUtils.isEmpty(trim)) {
                                continue;
                            }
                            DeviceInfo.cachedValue = trim;
                        }
                        catch (Throwable t) {}
                    }
                }
                bufferedReader.close();
            }
        }
        catch (Throwable t2) {}
        DeviceInfo.cachedList = sb.toString();
    }
}
