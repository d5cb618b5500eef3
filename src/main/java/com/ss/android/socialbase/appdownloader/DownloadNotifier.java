package com.ss.android.socialbase.appdownloader;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.NotificationEntry;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

public class DownloadNotifier extends NotificationEntry {

    private String appName;
    private String fileName;
    private String downloadUrl;
    private final Context appContext;
    private final Resources resources;

    public DownloadNotifier(Context context, int notificationId, String channelId, String appName, String fileName,
                            String downloadUrl) {
        super(notificationId, channelId);
        this.appName = appName;
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
        this.appContext = context.getApplicationContext();
        this.resources = appContext.getResources();
    }

    @Override
    public void updateDownloadInfo(DownloadInfo downloadInfo) {
        super.updateDownloadInfo(downloadInfo);
        this.appName = downloadInfo.getAppName();
        this.fileName = downloadInfo.getFileName();
        this.downloadUrl = downloadInfo.getDownloadUrl();
    }

    @Override
    public void updateNotification(BaseException2 baseException, boolean progressIndeterminate) {
        if (appContext == null) return;
        try {
            Notification notification = buildNotification(baseException, progressIndeterminate);
            setNotification(notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Notification buildNotification(BaseException2 baseException, boolean progressIndeterminate) {
        int downloadStatus = getStatus();
        int status = AppDownloadUtils.convertDownloadStatus(downloadStatus);
        if (status == 0) return null;

        NotificationCompat.Builder builder = createBuilder();
        builder.setWhen(getWhen());
        int downloadId = getId();
        ConfigManager configManager = ConfigManager.obtain(downloadId);
        if (Build.VERSION.SDK_INT >= 24 && configManager.optInt(StringFog.decrypt(""), 0) == 1) {
            builder.setGroup(StringFog.decrypt(""));
            builder.setGroupSummary(false);
        }

        // Icon
        int notificationIcon = getStatusIconRes(status);
        if (notificationIcon == 0) return null;
        builder.setSmallIcon(notificationIcon);

        // State
        boolean ongoing = true;
        if (status == 1 || status == 4 || status == 2) {
            builder.setContentIntent(createActionIntent(
                    StringFog.decrypt(""), status, downloadId));
            builder.setOngoing(status == 1 || status == 4);
            builder.setAutoCancel(false);
        } else if (status == 3) {
            builder.setOngoing(false);
            builder.setAutoCancel(true);
            String action;
            if (downloadStatus == -1 || downloadStatus == -4) {
                action = StringFog.decrypt("");
            } else {
                action = StringFog.decrypt("");
                if (downloadStatus == -3
                        && configManager.optInt(StringFog.decrypt(""), 1) == 0) {
                    builder.setAutoCancel(false);
                    if (getShowCount() > 0) {
                        builder.setOngoing(false);
                        ongoing = false;
                    } else {
                        builder.setOngoing(true);
                    }
                }
            }
            builder.setContentIntent(createActionIntent(action, status, downloadId));
            builder.setDeleteIntent(createActionIntent(
                    StringFog.decrypt(""), status, downloadId));
        }

        // Progress information
        long progress = getCurBytes();
        long max = getTotalBytes();
        int percentage = 0;
        if ((status == 1 || status == 4) && max > 0) {
            percentage = (int) ((progress * 100) / max);
        }
        String name = getTitle();
        if (TextUtils.isEmpty(name)) {
            final int defaultAppNameId = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
            name = resources.getString(defaultAppNameId);
        }

        // Remote Views
        RemoteViews remoteViews = buildRemoteViews();
        Intent controlIntent = new Intent(appContext, DownloadHandlerService.class);
        controlIntent.setAction(StringFog.decrypt(""));
        controlIntent.putExtra(StringFog.decrypt(""), getTitle());
        controlIntent.putExtra(StringFog.decrypt(""), downloadId);
        controlIntent.putExtra(StringFog.decrypt(""), status);

        PendingIntent controlPendingIntent = PendingIntent.getService(appContext, downloadId, controlIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(NotificationResIds.getActionButtonId(), controlPendingIntent);
        remoteViews.setTextViewText(NotificationResIds.getTitleViewId(), name);
        remoteViews.setProgressBar(NotificationResIds.getProgressBarId(), 100, percentage, progressIndeterminate);
        remoteViews.setImageViewResource(NotificationResIds.getIconViewId(), notificationIcon);

        String speed = "";
        String status_text = "";
        String actionButtonText = "";

        if (status == 1 || status == 4) {
            speed = AppDownloadUtils.formatFileSize(getCurBytes()) + StringFog.decrypt("") + AppDownloadUtils.formatFileSize(getTotalBytes());
            int status_text_id;
            if (status == 1) {
                status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
            } else {
                status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
            }
            status_text = appContext.getResources().getString(status_text_id);
            int progress_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
            actionButtonText = appContext.getResources().getString(progress_text_id);
            remoteViews.setViewVisibility(NotificationResIds.getProgressBarId(), View.VISIBLE);
            remoteViews.setViewVisibility(NotificationResIds.getProgressTextViewId(), View.GONE);
            remoteViews.setViewVisibility(NotificationResIds.getCompleteLayoutId(), View.VISIBLE);
            int actionButton = NotificationResIds.getActionButtonId();
            if (AppDownloadUtils.isForceInstallJson(downloadUrl)) {
                remoteViews.setViewVisibility(actionButton, View.GONE);
            } else {
                remoteViews.setViewVisibility(actionButton, View.VISIBLE);
            }
        } else if (status == 2) {
            speed = AppDownloadUtils.formatFileSize(getCurBytes()) + StringFog.decrypt("") + AppDownloadUtils.formatFileSize(getTotalBytes());
            int status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
            status_text = appContext.getResources().getString(status_text_id);
            int progress_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
            actionButtonText = appContext.getResources().getString(progress_text_id);
            remoteViews.setViewVisibility(NotificationResIds.getProgressBarId(), View.GONE);
            remoteViews.setViewVisibility(NotificationResIds.getProgressTextViewId(), View.GONE);
            remoteViews.setViewVisibility(NotificationResIds.getCompleteLayoutId(), View.VISIBLE);
            int actionButton = NotificationResIds.getActionButtonId();
            if (AppDownloadUtils.isForceInstallJson(downloadUrl)) {
                remoteViews.setViewVisibility(actionButton, View.GONE);
            } else {
                remoteViews.setViewVisibility(actionButton, View.VISIBLE);
            }
        } else if (status == 3) {
            DownloadInfo downloadInfo = DownloadManager2.getInstance(DownloadEnvironment.getAppContext()).getDownloadInfo(downloadId);
            if (getStatus() == -1 || getStatus() == -4) {
                remoteViews.setViewVisibility(NotificationResIds.getSizeTextViewId(), View.GONE);
                int status_text_id;
                if (baseException != null && baseException.getCode() == 1006) {
                    status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                } else {
                    final boolean canNewIntentRetry = isRetryableError(baseException, configManager, downloadInfo);
                    if (canNewIntentRetry) {
                        final boolean canHackRestart = downloadInfo != null && downloadInfo.canResume();
                        if (canHackRestart) {
                            status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                        } else {
                            status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                        }
                    } else {
                        status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                    }
                }
                status_text = appContext.getResources().getString(status_text_id);
                int progress_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                actionButtonText = appContext.getResources().getString(progress_text_id);
            } else if (getStatus() == -3) {
                speed = AppDownloadUtils.formatFileSize(getTotalBytes());
                int status_text_id;
                if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getMimeType())
                        && downloadInfo.getMimeType().equals(StringFog.decrypt(""))) {
                    if (AppDownloadUtils.installApkFile(appContext, appName, fileName, StringFog.decrypt("") + downloadInfo.getSavePath() + StringFog.decrypt("") + downloadInfo.getName())) {
                        status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                    } else {
                        status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                        builder.setContentText(resources.getString(status_text_id));
                    }
                } else {
                    status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                    if (com.ss.android.socialbase.downloader.downloader.TaskDispatcher.getInstance().getDownloadTask(downloadId) != null) {
                        status_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                    }
                }
                status_text = appContext.getResources().getString(status_text_id);
                int progress_text_id = ResourceUtils.getResourceIdFromApp(StringFog.decrypt(""));
                actionButtonText = appContext.getResources().getString(progress_text_id);
            }
            remoteViews.setViewVisibility(NotificationResIds.getProgressBarId(), View.GONE);
            remoteViews.setViewVisibility(NotificationResIds.getProgressTextViewId(), View.VISIBLE);
            remoteViews.setViewVisibility(NotificationResIds.getCompleteLayoutId(), View.GONE);
            remoteViews.setViewVisibility(NotificationResIds.getActionButtonId(), View.GONE);
        }
        remoteViews.setTextViewText(NotificationResIds.getSpeedTextViewId(), speed);
        remoteViews.setTextViewText(NotificationResIds.getStatusTextViewId(), status_text);
        remoteViews.setTextViewText(NotificationResIds.getSizeTextViewId(), speed);
        remoteViews.setTextViewText(NotificationResIds.getStatusTextButtonId(), status_text);
        remoteViews.setTextViewText(NotificationResIds.getActionButtonId(), actionButtonText);

        Notification n = builder.build();
        if (ongoing) {
            n.flags |= Notification.FLAG_ONGOING_EVENT;
            setOngoing(true);
        } else {
            setOngoing(false);
        }

        n.contentView = remoteViews;
        return n;
    }

    private boolean isRetryableError(BaseException2 baseException, ConfigManager configManager, DownloadInfo downloadInfo) {
        return baseException != null
                && (baseException.getCode() == 1013
                || baseException.getCode() == 1049)
                && downloadInfo != null
                && StringFog.decrypt("").contains(downloadInfo.getMimeType())
                && configManager.optInt(StringFog.decrypt(""), 0) == 1;
    }

    private RemoteViews buildRemoteViews() {
        final int notificationLayout = NotificationResIds.getLayoutId();
        RemoteViews remoteViews = new RemoteViews(appContext.getPackageName(), notificationLayout);
        if (Build.VERSION.SDK_INT > 20) {
            try {
                if (AppDownloadUtils.isThemeColorDefault(appContext)) {
                    final int rootViewId = NotificationResIds.getRootViewId();
                    final int colorId = NotificationResIds.getBackgroundColorResId();
                    remoteViews.setInt(rootViewId, StringFog.decrypt(""), appContext.getResources().getColor(colorId));
                }
            } catch (Throwable t) {
                // Do nothing
            }
        }
        return remoteViews;
    }

    private int getStatusIconRes(int status) {
        int notificationIcon = 0;
        if (status == 1 || status == 4) {
            notificationIcon = NotificationResIds.getPauseIconRes();
        } else if (status == 2) {
            notificationIcon = NotificationResIds.getResumeIconRes();
        } else if (status == 3) {
            notificationIcon = NotificationResIds.getRetryIconRes();
        }
        return notificationIcon;
    }

    private PendingIntent createActionIntent(String action, int status, int downloadId) {
        final Intent intent = new Intent(appContext, DownloadHandlerService.class);
        intent.setAction(action);
        intent.putExtra(StringFog.decrypt(""), downloadId);
        intent.putExtra(StringFog.decrypt(""), status);
        intent.putExtra(StringFog.decrypt(""), true);
        PendingIntent pendingIntent = PendingIntent.getService(appContext, downloadId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    private NotificationCompat.Builder createBuilder() {
        final String optChannelId = AppDownloadManager.getInstance().getNotificationChannelId();
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(appContext);
        } else {
            String channelId = optChannelId;
            if (TextUtils.isEmpty(optChannelId)) {
                channelId = AppDownloadUtils.createNotificationChannel2(appContext);
            }
            try {
                if (AppDownloadManager.getInstance().getNotificationBuilderFactory() != null) {
                    builder = AppDownloadManager.getInstance().getNotificationBuilderFactory().newBuilder(appContext, channelId);
                } else {
                    builder = new NotificationCompat.Builder(appContext, channelId);
                }
            } catch (NoSuchMethodError e) {
                builder = new NotificationCompat.Builder(appContext);
            }
        }
        return builder;
    }
}
