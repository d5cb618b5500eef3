package com.ss.android.socialbase.appdownloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.callback.DownloadStatusListener;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.notification.NotificationController;
import com.ss.android.socialbase.downloader.notification.NotificationEntry;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadHandlerService extends Service {

    private static final String TAG = DownloadHandlerService.class.getSimpleName();

    public DownloadHandlerService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DownloadEnvironment.init(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (Logger2.isDebugEnabled()) {
            Logger2.debug(TAG, StringFog.decrypt(""));
        }
        handleIntent(intent);
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return false;
        }
        final DownloadStatusListener appInstaller = AppDownloadManager.getInstance().getAppInstaller();
        final int id = intent.getIntExtra(StringFog.decrypt(""), 0);
        final int clickType = intent.getIntExtra(StringFog.decrypt(""), 0);
        final com.ss.android.socialbase.downloader.downloader.Observer appCallback = DownloadManager2.getInstance(this).getStatusCallback(id);

        if (action.equals(StringFog.decrypt(""))
                || action.equals(StringFog.decrypt(""))
                || action.equals(StringFog.decrypt(""))) {
            this.handleNotificationAction(this, intent);
            if (action.equals(StringFog.decrypt(""))) {
                final DownloadInfo downloadInfo = DownloadManager2.getInstance(this).getDownloadInfo(id);
                if (downloadInfo != null) {
                    downloadInfo.setForceShowNotification(false);
                    if (appInstaller != null) {
                        appInstaller.onDownloadEvent(id,
                                7, "", downloadInfo.getStatus(), downloadInfo.getExtraInfo());
                    }
                    if (appCallback != null) {
                        appCallback.notifyStatus(
                                7,
                                downloadInfo, "", "");
                    }
                }
            }
        } else if (action.equals(StringFog.decrypt(""))
                || action.equals(StringFog.decrypt(""))) {
            DownloadEnvironment.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> mimeTypes = new ArrayList<>();
                        mimeTypes.add(StringFog.decrypt(""));
                        mimeTypes.add(StringFog.decrypt(""));
                        DownloadManager2.getInstance(DownloadEnvironment.getAppContext()).restartTasks(mimeTypes);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        } else if (action.equals(StringFog.decrypt(""))) {
            DownloadInfo downloadInfo = DownloadManager2.getInstance(this).getDownloadInfo(id);
            if (downloadInfo == null) {
                return false;
            }
            int status = downloadInfo.getStatus();
            if (status == 0) {
                return false;
            }
            if (clickType == 1 || clickType == 4) {
                if (DownloadStatus.isDownloading(status)) {
                    DownloadManager2.getInstance(this).pauseDownload(id);
                    if (appInstaller != null) {
                        appInstaller.onDownloadEvent(id,
                                5, "", downloadInfo.getStatus(), downloadInfo.getExtraInfo());
                    }
                    if (appCallback != null) {
                        appCallback.notifyStatus(
                                5,
                                downloadInfo, "", "");
                    }
                } else if (status == -3) {
                    AppDownloadUtils.openDownloadedApp(this, id, true);
                    reportPackageInfo(appInstaller, downloadInfo);
                }
            } else if (clickType == 3) {
                if (status == -1 || status == -4) {
                    DownloadManager2.getInstance(this).restartDownloadLegacy(id);
                } else if (status == -3) {
                    AppDownloadUtils.openDownloadedApp(this, id, true);
                    reportPackageInfo(appInstaller, downloadInfo);
                }
            } else if (clickType == 2) {
                if (status == -3) {
                    AppDownloadUtils.openDownloadedApp(this, id, true);
                    reportPackageInfo(appInstaller, downloadInfo);
                } else {
                    DownloadManager2.getInstance(this).resumeDownload(id);
                    if (appInstaller != null) {
                        appInstaller.onDownloadEvent(id,
                                6, "", downloadInfo.getStatus(), downloadInfo.getExtraInfo());
                    }
                    if (appCallback != null) {
                        appCallback.notifyStatus(
                                6,
                                downloadInfo, "", "");
                    }
                }
            } else {
                handleDownloadStatus(downloadInfo, appInstaller, appCallback);
            }
            if (downloadInfo.isDownloadOverStatus()) {
                NotificationController.getInstance().sendCancel(id);
                NotificationController.getInstance().removeEntry(id);
            }
        }
        return false;
    }

    private void reportPackageInfo(final DownloadStatusListener appInstaller, final DownloadInfo downloadInfo) {
        if (downloadInfo == null)
            return;
        final com.ss.android.socialbase.downloader.downloader.Observer appCallback =
                DownloadManager2.getInstance(this).getStatusCallback(downloadInfo.getId());
        if (appInstaller == null && appCallback == null)
            return;
        DownloadEnvironment.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    File downFile = new File(downloadInfo.getSavePath(), downloadInfo.getName());
                    if (!downFile.exists()) {
                        return;
                    }
                    try {
                        PackageInfo info = null;
                        Context context = DownloadEnvironment.getAppContext();
                        if (context != null) {
                            info = context.getPackageManager().getPackageArchiveInfo(
                                    downFile.getAbsolutePath(), AppDownloadUtils.getInstallFlags());
                        }
                        String packageName = info != null ? info.packageName : "";
                        if (appInstaller != null) {
                            appInstaller.onDownloadEvent(downloadInfo.getId(),
                                    3, packageName, -3, downloadInfo.getExtraInfo());
                        }
                        if (appCallback != null) {
                            appCallback.notifyStatus(
                                    3,
                                    downloadInfo, packageName, "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleNotificationAction(Context context, Intent intent) {
        final String action = intent.getAction();
        try {
            final int id = intent.getIntExtra(StringFog.decrypt(""), 0);
            final boolean taskOnly = intent.getBooleanExtra(StringFog.decrypt(""), false);
            if (StringFog.decrypt("").equals(action)) {
                boolean handled = false;

                if (taskOnly) {
                    com.ss.android.socialbase.downloader.downloader.StatusHandler downloadHandler = TaskDispatcher.getInstance().getDownloadTaskHandler(id);
                    if (downloadHandler == null) {
                        downloadHandler = DownloadEnvironment.getDownloadTaskHandler();
                    }
                    if (downloadHandler != null) {
                        try {
                            DownloadInfo downloadInfo = DownloadManager2.getInstance(context).getDownloadInfo(id);
                            if (downloadInfo != null) {
                                handled = downloadHandler.interceptDeleteDialog(downloadInfo);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                }
                if (!handled) {
                    Intent cancelIntent = new Intent(context, DownloadTaskDeleteActivity.class);
                    cancelIntent.putExtra(StringFog.decrypt(""), id);
                    cancelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(cancelIntent);
                    NotificationController.getInstance().sendCancel(id);
                }
            } else if (StringFog.decrypt("").equals(action)) {
                handleDeleteTask(context, id, taskOnly);
                final DownloadStatusListener appInstaller = AppDownloadManager.getInstance().getAppInstaller();
                final com.ss.android.socialbase.downloader.downloader.Observer appCallback =
                    DownloadManager2.getInstance(this).getStatusCallback(id);
                if (appInstaller != null || appCallback != null) {
                    DownloadInfo downloadInfo = DownloadManager2.getInstance(this).getDownloadInfo(id);
                    if (downloadInfo != null) {
                        reportPackageInfo(appInstaller, downloadInfo);
                    }
                }
                //通知处理
                boolean needCancelNotify = true;
                ConfigManager configManager = ConfigManager.obtain(id);
                if (configManager.optInt(StringFog.decrypt("")
                    , 1) == 0) {
                    NotificationEntry entry = NotificationController.getInstance().getEntry(id);
                    if (entry != null) {
                        entry.updateNotification(-3, null, false, true);
                        needCancelNotify = false;
                    }
                }
                if (needCancelNotify) {
                    NotificationController.getInstance().sendCancel(id);
                }
            } else if (StringFog.decrypt("").equals(action)) {
                NotificationController.getInstance().sendCancel(id);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleDeleteTask(Context context, final int id, boolean taskOnly) {
        boolean handled = false;
        if (taskOnly) {
            com.ss.android.socialbase.downloader.downloader.StatusHandler downloadHandler = TaskDispatcher.getInstance().getDownloadTaskHandler(id);
            if (downloadHandler != null) {
                try {
                    DownloadInfo downloadInfo = DownloadManager2.getInstance(context).getDownloadInfo(id);
                    if (downloadInfo != null) {
                        handled = downloadHandler.interceptDelete(downloadInfo);
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
        if (!handled) {
            if (AppDownloadUtils.openDownloadedApp(context, id, true) == 0) {
                Toast.makeText(context,
                        StringFog.decrypt(""),
                        Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    private void handleDownloadStatus(DownloadInfo downloadInfo, DownloadStatusListener appInstaller, com.ss.android.socialbase.downloader.downloader.Observer appCallback) {
        final int id = downloadInfo.getId();
        switch (downloadInfo.getStatus()) {
            case -4:
            case -1:
                DownloadManager2.getInstance(this).restartDownloadLegacy(id);
                break;
            case -3:
                AppDownloadUtils.openDownloadedApp(this, id, true);
                reportPackageInfo(appInstaller, downloadInfo);
                break;
            case -2:
                DownloadManager2.getInstance(this).resumeDownload(id);
                if (appInstaller != null) {
                    appInstaller.onDownloadEvent(id,
                            6, "", downloadInfo.getStatus(), downloadInfo.getExtraInfo());
                }
                if (appCallback != null) {
                    appCallback.notifyStatus(
                            6,
                            downloadInfo, "", "");
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                DownloadManager2.getInstance(this).pauseDownload(id);
                if (appInstaller != null) {
                    appInstaller.onDownloadEvent(id,
                            5, "", downloadInfo.getStatus(), downloadInfo.getExtraInfo());
                }
                if (appCallback != null) {
                    appCallback.notifyStatus(
                            5,
                            downloadInfo, "", "");
                }
                break;
            default:
                break;
        }
    }
}
