package com.ss.android.socialbase.appdownloader;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.apk.parser.ApkPackageParser;
import com.ss.android.socialbase.appdownloader.callback.BaseDownloadStatusListener;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventCallback;
import com.ss.android.socialbase.appdownloader.callback.DownloadFileProvider;
import com.ss.android.socialbase.appdownloader.callback.DownloadStatusListener;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.downloader.Observer;
import com.ss.android.socialbase.downloader.ipc.FileInfoProvider;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.monitor.EventMonitor;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.FileMd5Utils;
import com.ss.android.socialbase.downloader.util.RomUtils;
import com.ss.android.socialbase.downloader.util.StorageUtils;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDownloadUtils {
    private static NotificationChannel notificationChannel;
    private static String formatSizeValue(long size, long unit, String unitName) {
        double value = (double) size;
        if (unit > 1) {
            Double.isNaN(value);
            Double.isNaN((double) unit);
            value /= (double) unit;
        }
        return new DecimalFormat(StringFog.decrypt("")).format(value) + " " + unitName;
    }
    public static String formatFileSize(long size) {
        long[] units = {1099511627776L, 1073741824, 1048576, 1024, 1};
        String[] unitNames = {
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt("")
        };
        if (size < 1) {
            return StringFog.decrypt("") + unitNames[unitNames.length - 1];
        }
        for (int i = 0; i < units.length; i++) {
            if (size >= units[i]) {
                return formatSizeValue(size, units[i], unitNames[i]);
            }
        }
        return null;
    }
    public static int openDownloadedApp(Context context, int downloadId, boolean byUser) {
        DownloadInfo downloadInfo = DownloadManager2.getInstance(context).getDownloadInfo(downloadId);
        boolean enabled = false;
        if (downloadInfo != null) {
            String mimeType = StringFog.decrypt("");
            if (mimeType.equals(downloadInfo.getRefererUrl()) && !TextUtils.isEmpty(downloadInfo.getDirPath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
                File file = new File(downloadInfo.getDirPath(), downloadInfo.getName());
                if (file.exists()) {
                    if (ConfigManager.obtain(downloadId).optInt(StringFog.decrypt(""), 0) == 1) {
                        enabled = true;
                    }
                    if (enabled) {
                        return InstallRequestQueue.getInstance().enqueueInstall(context, downloadId, byUser);
                    }
                    return launchDownloadedApp(context, downloadId, byUser);
                }
            }
        }
        return 2;
    }
    public static int launchDownloadedApp(Context context, int downloadId, boolean byUser) {
        DownloadInfo downloadInfo = DownloadManager2.getInstance(context).getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            String mimeType = StringFog.decrypt("");
            if (mimeType.equals(downloadInfo.getRefererUrl()) && !TextUtils.isEmpty(downloadInfo.getDirPath()) && !TextUtils.isEmpty(downloadInfo.getName())) {
                File file = new File(downloadInfo.getDirPath(), downloadInfo.getName());
                if (file.exists()) {
                    if (file.getPath().startsWith(Environment.getDataDirectory().getAbsolutePath())) {
                        Process process = null;
                        try {
                            String command = StringFog.decrypt("") + file.getAbsolutePath();
                            process = Runtime.getRuntime().exec(command);
                            process.waitFor();
                        } catch (Throwable th) {
                            th.printStackTrace();
                        } finally {
                            if (process != null) {
                                process.destroy();
                            }
                        }
                    }
                    PackageManager packageManager = context.getPackageManager();
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), AppDownloadUtils.getInstallFlags());
                    } catch (Exception unused) {
                    }
                    if (handlePackageMismatch(context, downloadInfo, packageInfo)) {
                        return 2;
                    }
                    if (packageInfo != null && ConfigManager.obtain(downloadInfo.getDownloadId()).optBoolean(StringFog.decrypt(""))) {
                        downloadInfo.getTempCacheData().putString(StringFog.decrypt(""), packageInfo.packageName);
                        downloadInfo.getTempCacheData().putInt(StringFog.decrypt(""), packageInfo.versionCode);
                    }
                    Intent intent = null;
                    int[] interceptResult = new int[1];
                    if (isInstalledUpToDate(context, packageInfo)) {
                        String packageName = packageInfo.packageName;
                        intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    } else if (!byUser && installBySystemService(context, downloadId, file)) {
                        downloadInfo.getTempCacheData().putBoolean(StringFog.decrypt(""), true);
                        return 1;
                    } else {
                        intent = createInstallIntent(context, downloadInfo, file, byUser, interceptResult);
                    }
                    if (intent == null) {
                        return interceptResult[0] == 1 ? 2 : 0;
                    }
                    // Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(268435456);
                    if (interceptResult[0] != 0 || !AppInstallHelper.installFromConfigs(context, downloadInfo, intent, byUser)) {
                        try {
                            context.startActivity(intent);
                        } catch (Throwable unused) {
                            return 0;
                        }
                    }
                    return 1;
                }
            }
        }
        return 2;
    }
    public static boolean handlePackageMismatch(Context context, DownloadInfo downloadInfo, PackageInfo packageInfo) {
        if (packageInfo != null && !packageInfo.packageName.equals(downloadInfo.getTempName())) {
            DownloadStatusListener appInstaller = AppDownloadManager.getInstance().getAppInstaller();
            if (appInstaller != null) {
                appInstaller.onEvent(downloadInfo.getDownloadId(), 8, downloadInfo.getTempName(), packageInfo.packageName, "");
                if (appInstaller.isEventHandled()) {
                    return true;
                }
            }
            Observer downloadRecord = DownloadManager2.getInstance(context).getStatusCallback(downloadInfo.getDownloadId());
            if (downloadRecord != null) {
                downloadRecord.notifyStatus(8, downloadInfo, packageInfo.packageName, "");
                DownloadEventCallback notifier = AppDownloadManager.getInstance().getNotifier();
                if ((notifier instanceof BaseDownloadStatusListener) && ((BaseDownloadStatusListener) notifier).isMismatchHandled()) {
                    return true;
                }
            }
        }
        return false;
    }
    public static boolean installBySystemService(Context context, int downloadId, File file) {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        if (ConfigManager.obtain(downloadId).optInt(StringFog.decrypt(""), 1) == 1) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        }
        if (!(RomUtils.isRomPropOne() || RomUtils.isRomPropTwo())) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        } else if (!StorageUtils.isExportedService(context, StringFog.decrypt(""), StringFog.decrypt(""))) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        } else {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringFog.decrypt(""), StringFog.decrypt("")));
            Bundle bundle = new Bundle();
            bundle.putInt(StringFog.decrypt(""), 0);
            bundle.putInt(StringFog.decrypt(""), 256);
            bundle.putString(StringFog.decrypt(""), file.getPath());
            bundle.putString(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.putExtras(bundle);
            try {
                context.startService(intent);
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                return true;
            } catch (Exception e) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                e.printStackTrace();
                return false;
            }
        }
    }
    public static int getInstallFlags() {
        if (AppDownloadManager.getInstance().needsExtraPackageFlags()) {
            return 16384;
        }
        return 0;
    }
    public static Uri getFileUri(int downloadId, FileInfoProvider uriProvider, Context context, String authority, File file) {
        Uri uri = null;
        if (uriProvider != null) {
            try {
                uri = uriProvider.getUriForFile(authority, file.getAbsolutePath());
            } catch (Throwable unused) {
            }
        } else {
            DownloadFileProvider downloadFileProvider = AppDownloadManager.getInstance().getDownloadFileProvider();
            if (downloadFileProvider != null) {
                try {
                    uri = downloadFileProvider.getUriForFile(downloadId, authority, file.getAbsolutePath());
                } catch (Throwable unused) {
                }
            }
        }
        // Fall back to the default file uri when no provider produced one
        if (uri == null) {
            try {
                if (Build.VERSION.SDK_INT >= 24 && !TextUtils.isEmpty(authority)) {
                    uri = FileProvider.getUriForFile(context, authority, file);
                } else {
                    uri = Uri.fromFile(file);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return uri;
    }
    private static Intent createInstallIntent(Context context, DownloadInfo downloadInfo, File file, boolean byUser, int[] interceptResult) {
        FileInfoProvider uriProvider = DownloadManager2.getInstance(context).getFileUriProvider(downloadInfo.getDownloadId());
        String authority = AppDownloadManager.getInstance().getFileProviderAuthority();
        Uri fileUri = getFileUri(downloadInfo.getDownloadId(), uriProvider, context, authority, file);
        if (fileUri == null) {
            return null;
        }
        Intent intent = new Intent(StringFog.decrypt(""));
        if (Build.VERSION.SDK_INT >= 24) {
            // Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(1);
        }
        intent.setDataAndType(fileUri, StringFog.decrypt(""));
        DownloadStatusListener appInstaller = AppDownloadManager.getInstance().getAppInstaller();
        int intercepted = 0;
        if (appInstaller != null) {
            if (appInstaller.interceptInstall(downloadInfo.getDownloadId(), byUser)) {
                intercepted = 1;
            }
        }
        Observer downloadRecord = DownloadManager2.getInstance(context).getStatusCallback(downloadInfo.getDownloadId());
        if (downloadRecord != null) {
            intercepted = downloadRecord.checkCondition(byUser) ? 1 : 0;
        }
        interceptResult[0] = intercepted;
        if (intercepted != 0) {
            return null;
        }
        return intent;
    }
    public static boolean isTaskForPackage(DownloadInfo downloadInfo, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        boolean matches = !TextUtils.isEmpty(downloadInfo.getTempName()) && packageName.equals(downloadInfo.getTempName());
        return (matches || TextUtils.isEmpty(downloadInfo.getUrl()) || !isSamePackageInstalled(DownloadEnvironment.getAppContext(), downloadInfo, packageName)) ? matches : true;
    }
    public static boolean isSamePackageInstalled(Context context, DownloadInfo downloadInfo, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            File file = new File(downloadInfo.getDirPath(), downloadInfo.getName());
            if (file.exists()) {
                PackageManager packageManager = context.getPackageManager();
                Log.e(StringFog.decrypt(""), StringFog.decrypt("") + downloadInfo.getUrl() + StringFog.decrypt("") + file.length() + StringFog.decrypt("") + downloadInfo.getBaseDir());
                PackageInfo packageArchiveInfo = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), getInstallFlags());
                if (packageArchiveInfo == null) {
                    return false;
                }
                if (!packageArchiveInfo.packageName.equals(packageName)) {
                    return false;
                }
                boolean same = true;
                int archiveVersionCode = packageArchiveInfo.versionCode;
                PackageInfo installedInfo;
                try {
                    installedInfo = context.getPackageManager().getPackageInfo(packageName, getInstallFlags());
                } catch (PackageManager.NameNotFoundException unused) {
                    installedInfo = null;
                }
                if (installedInfo == null || archiveVersionCode != installedInfo.versionCode) {
                    same = false;
                }
                return same;
            }
            if (!ConfigManager.obtain(downloadInfo.getDownloadId()).optBoolean(StringFog.decrypt(""))) {
                return false;
            }
            String string = downloadInfo.getTempCacheData().getString(StringFog.decrypt(""));
            int versionCode = downloadInfo.getTempCacheData().getInt(StringFog.decrypt(""));
            if (string == null || TextUtils.isEmpty(string)) {
                return false;
            }
            if (!string.equals(packageName)) {
                return false;
            }
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, getInstallFlags());
            } catch (PackageManager.NameNotFoundException unused) {
                packageInfo = null;
            }
            if (packageInfo == null || versionCode != packageInfo.versionCode) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    public static boolean isInstalledUpToDate(Context context, PackageInfo packageInfo) {
        if (packageInfo == null) {
            return false;
        }
        String packageName = packageInfo.packageName;
        int versionCode = packageInfo.versionCode;
        PackageInfo installedInfo = null;
        try {
            installedInfo = context.getPackageManager().getPackageInfo(packageName, getInstallFlags());
        } catch (PackageManager.NameNotFoundException unused) {
        }
        if (installedInfo == null || versionCode > installedInfo.versionCode) {
            return false;
        }
        return true;
    }
    private static void sendMonitorEvent(String eventName, String message) {
        EventMonitor monitor = DownloadEnvironment.getEventMonitor();
        if (monitor != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringFog.decrypt(""), message);
            } catch (JSONException unused) {
            }
            monitor.report(eventName, jsonObject);
        }
    }
    public static boolean installApkFile(Context context, String dirPath, String fileName, String extraInfo) {
        if (context == null || TextUtils.isEmpty(dirPath) || TextUtils.isEmpty(fileName)) {
            return false;
        }
        try {
            File file = new File(dirPath, fileName);
            if (!file.exists()) {
                return false;
            }
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + file.getPath() + StringFog.decrypt("") + file.length());
            PackageInfo packageInfo = null;
            if (!DownloadUtils.isFlagEnabled(268435456) || Build.VERSION.SDK_INT < 21 || Build.VERSION.SDK_INT >= 26) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringFog.decrypt(""));
                sb.append(extraInfo);
                sb.append(StringFog.decrypt(""));
                sb.append(FileMd5Utils.computeFileMd5(file));
                sb.append(StringFog.decrypt(""));
                sb.append(file.getPath());
                sb.append(StringFog.decrypt(""));
                sb.append(file.length());
                sb.append("\n");
                sendMonitorEvent(StringFog.decrypt(""), sb.toString());
                packageInfo = context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), getInstallFlags());
            } else {
                try {
                    sendMonitorEvent(StringFog.decrypt(""), StringFog.decrypt(""));
                    packageInfo = ApkPackageParser.parsePackageInfo(file);
                    sendMonitorEvent(StringFog.decrypt(""), StringFog.decrypt("") + packageInfo.packageName + StringFog.decrypt("") + packageInfo.versionCode);
                } catch (RuntimeException e) {
                    DownloadEnvironment.getThreadExecutor().execute(new Runnable() {
                        @Override 
                        public void run() {
                            try {
                                String md5 = FileMd5Utils.computeFileMd5(file);
                                StringBuilder sb = new StringBuilder();
                                sb.append(StringFog.decrypt(""));
                                sb.append(StringFog.decrypt(""));
                                sb.append(e.getMessage());
                                sb.append("\n");
                                sb.append(StringFog.decrypt(""));
                                sb.append(dirPath);
                                sb.append("\n");
                                sb.append(StringFog.decrypt(""));
                                sb.append(fileName);
                                sb.append("\n");
                                sb.append(StringFog.decrypt(""));
                                sb.append(extraInfo);
                                sb.append("\n");
                                sb.append(StringFog.decrypt(""));
                                sb.append(file.length());
                                String eventName = StringFog.decrypt("");
                                if (!TextUtils.isEmpty(md5)) {
                                    sb.append(StringFog.decrypt(""));
                                    sb.append(md5);
                                    sb.append("\n");
                                    eventName = StringFog.decrypt("");
                                }
                                AppDownloadUtils.sendMonitorEvent(eventName, sb.toString());
                            } catch (Throwable th) {
                                AppDownloadUtils.sendMonitorEvent(StringFog.decrypt(""), th.getMessage());
                            }
                        }
                    });
                }
            }
            return isInstalledUpToDate(context, packageInfo);
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }
    public static String getFileName(String url, String name, String mimeType, boolean preferGivenName) {
        String fileName = name;
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri parse = Uri.parse(url);
        if (preferGivenName) {
            if (TextUtils.isEmpty(fileName)) {
                if (!TextUtils.isEmpty(parse.getLastPathSegment())) {
                    fileName = parse.getLastPathSegment();
                } else {
                    fileName = StringFog.decrypt("");
                }
            }
        } else {
            String lastPathSegment = parse.getLastPathSegment();
            if (TextUtils.isEmpty(lastPathSegment)) {
                if (TextUtils.isEmpty(fileName)) {
                    fileName = StringFog.decrypt("");
                }
            } else {
                fileName = lastPathSegment;
            }
        }
        if (isApkMimeType(mimeType) && !fileName.endsWith(StringFog.decrypt(""))) {
            return fileName + StringFog.decrypt("");
        }
        return fileName;
    }
    public static String getDownloadDir(Context context) {
        return getDownloadDirPath(context, (String) null, (ConfigManager) null);
    }
    public static String getDownloadDirPath(Context context, String subDirName, ConfigManager configManager) {
        if (context == null) {
            return "";
        }
        File file = AppDownloadManager.getInstance().ensureCacheDir();
        if (file == null || !file.exists() || !file.isDirectory()) {
            file = getDefaultDownloadDir(context);
        }
        if (file != null) {
            if (file.exists()) {
                if (!file.isDirectory()) {
                    throw new IllegalStateException(file.getAbsolutePath() + StringFog.decrypt(""));
                }
            } else if (!file.mkdirs()) {
                throw new IllegalStateException(StringFog.decrypt("") + file.getAbsolutePath());
            }
            String absolutePath = file.getAbsolutePath();
            JSONObject dirConfig = configManager != null ? configManager.optJSONObject(StringFog.decrypt("")) : null;
            if (dirConfig != null) {
                String optString = dirConfig.optString(StringFog.decrypt(""));
                if (!TextUtils.isEmpty(optString)) {
                    if (!optString.contains(StringFog.decrypt(""))) {
                        optString = optString + subDirName;
                    } else {
                        try {
                            optString = String.format(optString, subDirName);
                        } catch (Throwable unused) {
                        }
                    }
                    // Keep at most the last 255 characters
                    if (optString.length() > 255) {
                        optString = optString.substring(optString.length() - 255);
                    }
                    absolutePath = absolutePath + File.separator + optString;
                }
            }
            return absolutePath;
        }
        throw new IllegalStateException(StringFog.decrypt(""));
    }
    public static boolean isForceInstallJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            if (new JSONObject(json).optBoolean(StringFog.decrypt(""), false)) {
                return true;
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
    public static boolean isInstallAllowedJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optBoolean(StringFog.decrypt(""), false) || !jsonObject.optBoolean(StringFog.decrypt(""), true)) {
                return true;
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
    public static boolean isJsonFlagSet(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            if (new JSONObject(json).optBoolean(StringFog.decrypt(""), false)) {
                return true;
            }
            return false;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
    public static int convertDownloadStatus(int status) {
        if (status == 0) {
            return 0;
        }
        if (status == -2) {
            return 2;
        }
        if (status == 1) {
            return 4;
        }
        if (DownloadStatus.isDownloading(status)) {
            return 1;
        }
        if (DownloadStatus.isFinished(status)) {
            return 3;
        }
        return 0;
    }
    public static boolean isApkMimeType(String mimeType) {
        if (!TextUtils.isEmpty(mimeType) && mimeType.equals(StringFog.decrypt(""))) {
            return true;
        }
        return false;
    }
    public static boolean isThemeColorDefault(Context context) {
        if (Build.VERSION.SDK_INT <= 20 || context == null) {
            return false;
        }
        TypedArray typedArray = null;
        try {
            int color = context.getResources().getColor(NotificationResIds.getTextColorResId());
            typedArray = context.obtainStyledAttributes(NotificationResIds.getAccentColorResId(), new int[]{NotificationResIds.getPackageIconId(), NotificationResIds.getPackageTitleId()});
            int themeColor = typedArray.getColor(0, 0);
            return color == themeColor;
        } catch (Throwable unused) {
            return false;
        } finally {
            if (typedArray != null) {
                try {
                    typedArray.recycle();
                } catch (Throwable unused) {
                }
            }
        }
    }
    public static String createNotificationChannel2(Context context) {
        try {
            if (notificationChannel == null) {
                notificationChannel = new NotificationChannel(StringFog.decrypt(""), StringFog.decrypt(""), 3);
                notificationChannel.setSound(null, null);
                notificationChannel.setShowBadge(false);
                ((NotificationManager) context.getSystemService(StringFog.decrypt(""))).createNotificationChannel(notificationChannel);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return StringFog.decrypt("");
    }
    public static File getDefaultDownloadDir(Context context) {
        Context applicationContext = context.getApplicationContext();
        String state = "";
        try {
            state = Environment.getExternalStorageState();
        } catch (NullPointerException | IncompatibleClassChangeError unused) {
        }
        if (StringFog.decrypt("").equals(state)) {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
        return applicationContext.getFilesDir();
    }
}
