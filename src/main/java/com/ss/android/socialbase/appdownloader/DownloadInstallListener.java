package com.ss.android.socialbase.appdownloader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.ipc.NotificationListener;
import com.ss.android.socialbase.downloader.ipc.ChunkInfo;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationEntry;

import java.io.File;

/**
 * Notification listener that skips base notifications for content types flagged by isJsonFlagSet,
 * and after a successful download reports the archive's package name.
 */
public class DownloadInstallListener extends NotificationListener {
    private String savePath;
    private String extra;
    private String appName;
    private Context appContext;
    private int downloadId;
    private String fileName;
    private NotificationEntry delegate;

    /**
     * A null context falls back to the environment's application context.
     */
    public DownloadInstallListener(Context context, int downloadId, String fileName, String savePath, String extra, String appName) {
        if(context != null){
            this.appContext = context.getApplicationContext();
        }else {
            this.appContext = DownloadEnvironment.getAppContext();
        }
        this.downloadId = downloadId;
        this.fileName = fileName;
        this.savePath = savePath;
        this.extra = extra;
        this.appName = appName;
    }

    /**
     * Only the delegate is set, so the id, file name and path fields stay at 0 and null.
     */
    public DownloadInstallListener(NotificationEntry delegate){
        this.appContext = DownloadEnvironment.getAppContext();
        this.delegate = delegate;
    }

    @Override
    public NotificationEntry getNotificationEntry(){
        // Without a delegate a new DownloadNotifier is built on every call; when the context is
        // also null this returns null.
        if(delegate == null && appContext != null){
            return new DownloadNotifier(appContext, downloadId, fileName, savePath, extra, appName);
        }
        return delegate;
    }

    @Override
    public void onPrepare(DownloadInfo downloadInfo){
        if(downloadInfo == null){
            return;
        }
        // Downloads whose content type is flagged by isJsonFlagSet do not reach the base
        // notification.
        if(AppDownloadUtils.isJsonFlagSet(downloadInfo.getContentType()) == false){
            super.onPrepare(downloadInfo);
        }
    }

    @Override
    public void onStart(DownloadInfo downloadInfo){
        if(downloadInfo == null){
            return;
        }
        if(AppDownloadUtils.isJsonFlagSet(downloadInfo.getContentType()) == false){
            super.onStart(downloadInfo);
        }
    }

    @Override
    public void onPause(DownloadInfo downloadInfo){
        if(downloadInfo == null){
            return;
        }
        if(AppDownloadUtils.isJsonFlagSet(downloadInfo.getContentType()) == false){
            super.onPause(downloadInfo);
        }
    }

    @Override
    public void onProgress(DownloadInfo downloadInfo){
        if(downloadInfo == null){
            return;
        }
        if(AppDownloadUtils.isJsonFlagSet(downloadInfo.getContentType()) == false){
            super.onProgress(downloadInfo);
        }
    }

    @Override
    public void onSuccess(DownloadInfo downloadInfo){
        //security check
        if(downloadInfo == null || appContext == null){
            return;
        }
        //notify user to open app
        if(downloadInfo.isShowNotification() && AppDownloadUtils.isJsonFlagSet(downloadInfo.getContentType()) == false){
            super.onSuccess(downloadInfo);
        }
        // The flag is 1 only when every condition is false: the task cannot split or has a retry
        // pending, installs are not allowed, and the referer is non-empty and equals the constant.
        final boolean isKeepMetaInfoTemp = ((
                downloadInfo.isAutoResumed() && downloadInfo.isForceShowNotification() == false
                || AppDownloadUtils.isInstallAllowedJson(downloadInfo.getContentType())
                ||  TextUtils.isEmpty(downloadInfo.getRefererUrl())
                || !downloadInfo.getRefererUrl().equals(StringFog.decrypt("WBFICl1WBEwPXlhMQFlcHlgPXBRbXAEWFlBVCFdQXR1YE1sOXUMA"))
        )? 0 : 1) == 1;
        // the setting is only read when the conditions above hold
        final int autoLaunch = isKeepMetaInfoTemp? 1: com.ss.android.socialbase.downloader.setting.ConfigManager.getInstance(downloadInfo.getDownloadId())
                .getInt(StringFog.decrypt("WBRMCWtcC0sSUFoPaUBQVVc+SgNHQAhd"), 0);
        // Opens the app only when autoLaunch is 1; otherwise the result is 2, which counts as "not
        // opened" below.
        int result = (autoLaunch == 1) ? AppDownloadUtils.openDownloadedApp(appContext, downloadInfo.getDownloadId(), false) : 2;//符合自启条件就去打开
        final int finalAutoLaunch = result;
        // The archive is parsed on the executor thread, off the callback thread.
        DownloadEnvironment.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                com.ss.android.socialbase.appdownloader.callback.DownloadStatusListener statusListener = AppDownloadManager.getInstance().getAppInstaller();
                ChunkInfo chunkInfo = com.ss.android.socialbase.downloader.downloader.DownloadManager2.getInstance(appContext).getChunkInfo(downloadInfo.getDownloadId());
                // Returns early when neither consumer exists, so the archive is never read in that
                // case.
                if (statusListener == null && chunkInfo == null) {
                    return;
                }

                // The file name comes from getUrl, joined to the download's directory.
                File apkFile = new File(downloadInfo.getDirPath(), downloadInfo.getName());
                if (!apkFile.exists()) {
                    return;
                }
                try {
                    PackageInfo pi = appContext.getPackageManager().getPackageArchiveInfo(apkFile.getAbsolutePath(), AppDownloadUtils.getInstallFlags());
                    if (pi != null) {
                        String pkg = pi.packageName;
                        // When the app was not opened and a temp name was kept, that name is
                        // reported in place of the parsed package name.
                        String realPackageName = (finalAutoLaunch != 1//没打开成功情况下
                                        && !TextUtils.isEmpty(downloadInfo.getTempName())//并且保留了一个临时包名
                                )? downloadInfo.getTempName(): pkg;
                        if (statusListener != null) {
                            statusListener.onDownloadEvent(downloadInfo.getDownloadId(), 1, realPackageName, -3, downloadInfo.getExtraInfo());
                        }
                        if (chunkInfo != null) {
                            chunkInfo.notifyStatus(1, downloadInfo, realPackageName, "");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onFailed(DownloadInfo downloadInfo, BaseException2 reason){
        //security check
        if(downloadInfo == null || appContext == null){
            return;
        }
        //install failed
        if(downloadInfo.isShowNotification() && AppDownloadUtils.isJsonFlagSet(downloadInfo.getContentType()) == false){
            super.onFailed(downloadInfo, reason);
        }
    }
}
