package com.ss.android.downloadlib.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.config.DeepLinkHandler;

import com.ss.android.download.api.model.AdModel;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.cache.InstallCheckResult;
import com.ss.android.socialbase.downloader.listener.BaseException2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {
    private static Object[] emptyObjectArray = new Object[0];
    private static Object[] objectPool = new Object[73];

    /**
     * 计算文件的摘要
     */
    public static String computeFileDigest(File file) {
        FileInputStream fin = null;
        String digest = null;
        int len = 0;

        try {
            MessageDigest messImpl = MessageDigest.getInstance(StringFog.decrypt(""));
            if (messImpl == null) {
                return digest;
            }

            fin = new FileInputStream(file);
            byte buffer[] = new byte[8192];
            while ((len = fin.read(buffer, 0, buffer.length)) > 0) {
                messImpl.update(buffer, 0, len);
            }

            digest = toHex(messImpl.digest());
        } catch (Exception e) {

        } finally {
            try {
                if (fin != null)
                    fin.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return digest;
    }

    final static char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] data) {
        if (data == null) {
            throw new NullPointerException(StringFog.decrypt(""));
        }
        return toHexRange(data, 0, data.length);
    }

    public static String toHexRange(byte[] data, int start, int len) {
        if (data == null) {
            throw new NullPointerException(StringFog.decrypt(""));
        }

        if (start < 0 || start + len > data.length) {
            throw new IndexOutOfBoundsException();
        }

        char[] hexChars = new char[len * 2];
        int j = 0;
        for (int i = 0; i < len; ++i) {
            int v = data[i + start] & 0xFF;
            hexChars[j++] = HEX_DIGITS[v >> 4];
            hexChars[j++] = HEX_DIGITS[v & 0x0F];
        }

        return new String(hexChars, 0, hexChars.length);
    }

    public static boolean isFileExists(String filePath) {
        boolean result = false;

        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            if (file.exists()) {
                result = true;
            }
        }
        return result;
    }

    public static boolean fileExists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }
        return false;
    }

    public static long optLong(JSONObject jsonObject, String key) {
        if (jsonObject == null) {
            return 0;
        }
        try {
            return Long.valueOf(jsonObject.optString(key));
        } catch (Exception e) {

        }
        return 0;
    }

    public static JSONObject mergeJson(JSONObject extraJson, JSONObject originJson) {
        //两个都不为空，则遍历extra
        if (extraJson != null && originJson != null) {
            try {
                Iterator<String> it = extraJson.keys();
                while (it.hasNext()) {
                    String key = it.next();
                    Object v = extraJson.get(key);
                    originJson.put(key, v);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return originJson;
    }

    public static JSONObject mergeJsons(JSONObject... jsons) {
        JSONObject original = new JSONObject();
        if (jsons == null || jsons.length == 0) {
            return original;
        }
        for (JSONObject json: jsons) {
            if (json == null) {
                continue;
            }
            mergeJson(json, original);
        }
        return original;
    }


    public static boolean canResolveIntent(Context context, Intent intent) {
        try {
            List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 加载apk的图片图片
     * @param context 上下文
     * @param sourceDir 文件路径
     * @return 返回加载到图片
     */
    public static Drawable loadApkIcon(Context context, String sourceDir) {
        if (context == null || TextUtils.isEmpty(sourceDir)) {
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo info = packageManager.getPackageArchiveInfo(sourceDir, 0);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;
            appInfo.sourceDir = sourceDir;
            appInfo.publicSourceDir = sourceDir;
            try {
                return appInfo.loadIcon(packageManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 加载已安装的应用的icon
     * @param context 上下文
     * @param packageName 包名
     * @return icon
     */

    public static Drawable loadInstalledIcon(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }


    public static boolean isPackageInstalled(Context context, String pkgName) {
        boolean installed = false;
        if (context == null) {
            context = AdDownloadConfig.getAppContext();
        }

        if (context != null && !TextUtils.isEmpty(pkgName)) {
            PackageManager packageManager = context.getPackageManager();
            try {
                if (packageManager.getPackageInfo(pkgName, 0) != null) {
                    installed = true;
                }
            } catch (Exception localException) {

            }
        }

        return installed;
    }

    public static InstallCheckResult checkPackageUpdate(String packageName, int minVersionCode, String minVersionName) {
        InstallCheckResult checkResult = new InstallCheckResult();
        if (TextUtils.isEmpty(packageName)) {
            return checkResult;
        }
        try {
            PackageInfo packageInfo = AdDownloadConfig.getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            // 已安装
            if (packageInfo != null) {
                checkResult.setStatus(InstallCheckResult.STATUS_INSTALLED);
                DeepLinkHandler ad = AdDownloadConfig.getDeepLinkHandler();
                if (ad != null && ad.isEnabled()) {
                    if (!isVersionSatisfied(packageInfo.versionCode, minVersionCode, packageInfo.versionName, minVersionName)) {
                        checkResult.setStatus(InstallCheckResult.STATUS_VERSION_MISMATCH);
                    }
                }
            }
        } catch (Exception e) {

        }

        return checkResult;
    }

    private static boolean isVersionSatisfied(int installedVersionCode, int minVersionCode, String installedVersionName, String minVersionName) {

        // 如果minVersionCode为0且minVersionName为空，则默认检查成功
        if (minVersionCode == 0 && TextUtils.isEmpty(minVersionName)) {
            return true;
        }
        // 传了versionCode且已满足，则检查成功
        if (minVersionCode > 0 && installedVersionCode >= minVersionCode) {
            return true;
        }
        // 否则比较版本名，相等或者大于即成功
        return AppUtils.compareVersions(installedVersionName, minVersionName) >= 0;
    }

    /**
     * 检查ad应用是否安装
     */
    public static boolean isAdPackageReady(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        return checkPackageUpdate(adModel.getPackageName(), adModel.getVersionCode(), adModel.getVersionName()).isReady();
    }

    /**
     * 检查AdInfoModel对应的应用是否安装
     */
    public static boolean isTaskPackageReady(AdDownloadTask adModel) {
        if (adModel == null) {
            return false;
        }
        return checkPackageUpdate(adModel.getPackageName(), adModel.getVersionCode(), adModel.getVersionName()).isReady();
    }

    public static boolean hasResolvableActivity(Context context, Intent intent) {
        if (intent == null) {
            return false;
        }
        if (context == null) {
            context = AdDownloadConfig.getAppContext();
        }
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> actList;
        actList = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if ((actList == null) || (actList.size() <= 0)) {
            return false;
        }
        return true;
    }

    public static boolean isApkMatchingPackage(Context context, String filePath, String info) {
        boolean success = false;
        if (context == null || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(info)) {
            return success;
        }
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return success;
            }
            String apkPath = file.getAbsolutePath();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, 0);
            if (packageInfo == null) {
                return success;
            }
            String pkg = packageInfo.packageName;
            if (pkg.equals(info) == false) {
                return success;
            }
            int versionCode = packageInfo.versionCode;
            try {
                PackageInfo installedPackageInfo = context.getPackageManager().getPackageInfo(info, 0);
                if (installedPackageInfo != null) {
                    int installedVersionCode = installedPackageInfo.versionCode;
                    if (versionCode == installedVersionCode) {
                        success = true;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static boolean isApkNotOlder(Context context, String filePath) {
        boolean success = false;
        if (context == null || filePath == null || TextUtils.isEmpty(filePath)) {
            return success;
        }

        try {
            File file = new File(filePath);
            if (!file.exists()) {
                return success;
            }
            String apkPath = file.getAbsolutePath();
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, 0);
            if (packageInfo == null) {
                return success;
            }
            String pkg = packageInfo.packageName;
            int versionCode = packageInfo.versionCode;
            try {
                PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                if (pkgInfo != null) {
                    int installedVName = pkgInfo.versionCode;
                    if (versionCode <= installedVName) {
                        success = true;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            return null;
        }
        if (!launchIntent.hasCategory(StringFog.decrypt(""))) {
            launchIntent.addCategory(StringFog.decrypt(""));
        }
        //重置包名
        launchIntent.setPackage(null);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return launchIntent;
    }


    public static int compareVersions(String firstVersion, String secondVersion) {
        try {
            if(TextUtils.isEmpty(firstVersion) || TextUtils.isEmpty(secondVersion))
                return -2;
            if (firstVersion.equals(secondVersion)) {
                return 0;
            }

            String[] versionsInPhone = firstVersion.split(StringFog.decrypt(""));
            String[] versionsInDb = secondVersion.split(StringFog.decrypt(""));

            final int count = Math.min(versionsInPhone.length, versionsInDb.length);

            int cmpValue = 0;
            int idx = 0;
            for (idx = 0; idx < count; ++idx) {
                cmpValue = Integer.parseInt(versionsInPhone[idx]) - Integer.parseInt(versionsInDb[idx]);
                if (cmpValue != 0) {
                    break;
                }
            }

            if (cmpValue == 0) {
                for (int i = idx; i < versionsInPhone.length; ++i) {
                    if (Integer.parseInt(versionsInPhone[i]) > 0) {
                        return 1;
                    }
                }

                for (; idx < versionsInDb.length; ++idx) {
                    if (Integer.parseInt(versionsInDb[idx]) > 0) {
                        return -1;
                    }
                }

                return 0;
            }

            return cmpValue > 0 ? 1 : -1;
        } catch (Exception e) {
            return -2;
        }
    }

    public static String firstNonEmpty(String... a) {
        for (String b : a)
            if (!TextUtils.isEmpty(b))
                return b;
        return StringFog.decrypt("");
    }

    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
    
    public static <T> T firstNonNull(T... a) {
        if (a == null)
            throw new IllegalArgumentException(StringFog.decrypt(""));
        for (T b : a)
            if (b != null)
                return b;
        throw new IllegalArgumentException(StringFog.decrypt(""));
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void reportCurrentStack() {
        Throwable globalTraceThrowable = new Throwable();
        reportThrowable(globalTraceThrowable);
    }

    public static void reportThrowable(Throwable throwable) {
        String stackInfo = stackTraceToString(throwable);
        BaseException2 e = new BaseException2(1, stackInfo);
        AdDownloadConfig.getProgressListener().onResult(null, e, 1);
    }

    public static String stackTraceToString(Throwable ex) {
        if (ex == null) {
            return null;
        }
        try {
            StringWriter writer = new StringWriter();
            PrintWriter printer = new PrintWriter(writer);
            ex.printStackTrace(printer);
            return writer.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasKnownPrefix(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.startsWith(StringFog.decrypt(""))) {
            return true;
        }
        if (value.startsWith(StringFog.decrypt(""))) {
            return true;
        }
        return hasSecondaryPrefix(value);
    }

    public static boolean hasSecondaryPrefix(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        if (value.startsWith(StringFog.decrypt(""))) {
            return true;
        }
        if (value.startsWith(StringFog.decrypt(""))) {
            return true;
        }
        return false;
    }

    public static int getTargetSdk(Context context) {
        int targetSdkVersion = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
            return targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    public static byte[] hmac(byte[] message, byte[] secret, String algorithm) throws Exception {
        SecretKeySpec key = new SecretKeySpec(secret, algorithm);
        Mac mac = Mac.getInstance(algorithm);
        mac.init(key);
        return mac.doFinal(message);
    }


    /**
     * 截断到最大长度，maxLength为0时返回空串
     */

    public static String truncate(String value, int maxLength) {
        if (maxLength == 0) {
            return "";
        }
        return (TextUtils.isEmpty(value) || (value.length() <= maxLength)) ? value : value.substring(0, maxLength);
    }

    public static boolean isRetryableException(BaseException2 baseException) {
        if (baseException == null) {
            return false;
        }
        int errorCode = baseException.getCode();
        String message = baseException.getMessage();
        if (errorCode == 1006
                || errorCode == 1052) {
            return true;
        }
        if (errorCode == 1023
                || errorCode == 1039
                || errorCode == 1040
                || errorCode == 1036) {
            return !TextUtils.isEmpty(message) && message.contains(StringFog.decrypt(""));
        } else {
            return false;
        }
    }
}
