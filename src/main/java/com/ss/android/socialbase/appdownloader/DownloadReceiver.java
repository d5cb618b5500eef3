package com.ss.android.socialbase.appdownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventCallback;
import com.ss.android.socialbase.appdownloader.callback.DownloadStatusListener;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.util.List;

public class DownloadReceiver extends BroadcastReceiver {

    private final static String TAG = DownloadReceiver.class.getSimpleName();
    private Handler mainHandler;

    public DownloadReceiver() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (null == context || null == intent) {
            return;
        }
        final String action = intent.getAction();
        if(TextUtils.isEmpty(action)) {
            return;
        }
        final DownloadEventCallback eventCallback = AppDownloadManager.getInstance().getNotifier();
        if (action.equals(StringFog.decrypt(""))) {
            if (eventCallback == null || eventCallback.shouldStartHandlerService()) {
                if (Logger2.isDebugEnabled()) {
                    Logger2.verbose(TAG,
                            StringFog.decrypt(""));
                }
                startHandlerService(context, action);
            }
        } else if (action.equals(StringFog.decrypt(""))) {
            if (Logger2.isDebugEnabled()) {
                Logger2.verbose(TAG,
                        StringFog.decrypt(""));
            }
            startHandlerService(context, action);
        } else if (action.equals(StringFog.decrypt("")) ||
                action.equals(StringFog.decrypt(""))) {
            DownloadEnvironment.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    Uri data = intent.getData();
                    if (data == null) {
                        return;
                    }
                    String packageName = data.getSchemeSpecificPart();
                    DownloadStatusListener appInstaller = AppDownloadManager.getInstance().getAppInstaller();
                    if (appInstaller != null) {
                        appInstaller.onAppInstalled(context, packageName);
                    }
                    DownloadInfo downloadInfo = null;
                    List<DownloadInfo> finishedDownloadList =
                        DownloadManager2.getInstance(context).getDownloadInfoList(StringFog.decrypt(""));
                    if (finishedDownloadList != null) {
                        for (DownloadInfo info : finishedDownloadList) {
                            if (info != null && AppDownloadUtils.isTaskForPackage(info, packageName)) {
                                downloadInfo = info;
                                break;
                            }
                        }
                    }
                    if (downloadInfo != null) {
                        final com.ss.android.socialbase.downloader.downloader.Observer appCallback =
                            DownloadManager2.getInstance(context).getStatusCallback(downloadInfo.getId());
                        if (appCallback != null) {
                            if (DownloadUtils2.isCurrentProcess(appCallback.getNotifyFlags())) {
                                appCallback.notifyStatus(9, downloadInfo, packageName, "");
                            }
                        }
                        boolean autoInstall =
                            ConfigManager.obtain(downloadInfo.getId()).optInt(StringFog.decrypt(""), 0) == 1;
                        if (autoInstall) {
                            InstallRequestQueue.getInstance().onDownloadStarted(downloadInfo, packageName);
                        }
                        final DownloadInfo finalDownloadInfo = downloadInfo;
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DownloadEnvironment.getExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            if (finalDownloadInfo.isDeleteCacheIfCheckFailed()) {
                                                DownloadUtils2.cleanupStaleFiles(finalDownloadInfo);
                                            }
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    }
                                });

                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    private void startHandlerService(Context context, String action) {
        try {
            Intent handleIntent = new Intent(context, DownloadHandlerService.class);
            handleIntent.setAction(action);
            context.startService(handleIntent);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
