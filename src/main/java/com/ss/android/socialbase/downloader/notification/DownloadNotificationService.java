package com.ss.android.socialbase.downloader.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.downloader.DownloadServiceProxy;
import com.ss.android.socialbase.downloader.downloader.TaskDispatcher;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.util.ArrayList;
import java.util.List;

public class DownloadNotificationService extends Service {

    private static final String logTag = DownloadNotificationService.class.getSimpleName();
    private static int primaryNotifyId = -1;
    private static int secondaryNotifyId = -1;
    private static boolean notifyEnabled = true;
    private static boolean ongoingOnly = false;
    private static volatile long lastNotifyTime = 0;
    private static boolean delayNotifications = false;
    private static volatile long lastThrottledTime = 0;
    private static long throttleIntervalMs = 900;

    private HandlerThread workerThread;
    private Handler workerHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        ensureWorker();
        DownloadEnvironment.setAppContext(this);
        ConfigManager configManager = ConfigManager.getInstance();
        int notifyMode = configManager.getInt(StringFog.decrypt(""), 0);
        if ((notifyMode == 1 || notifyMode == 3) && primaryNotifyId == -1) {
            primaryNotifyId = 0;
        }
        if ((notifyMode == 2 || notifyMode == 3) && secondaryNotifyId == -1) {
            secondaryNotifyId = 0;
        }
        ongoingOnly = configManager.getBoolean(StringFog.decrypt(""), false);
        delayNotifications = configManager.getBoolean(StringFog.decrypt(""), false);

        // Period threshold (ms)
        throttleIntervalMs = configManager.getLong(StringFog.decrypt(""), 900L);
        if (throttleIntervalMs < 0 || throttleIntervalMs > 1200) {
            throttleIntervalMs = 900;
        }
    }

    private void ensureWorker() {
        if (workerThread == null) {
            workerThread = new HandlerThread(StringFog.decrypt(""));
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (workerThread != null) {
            try {
                workerThread.quit();
            } catch (Throwable ignored) {
            }
            workerThread = null;
            workerHandler = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (workerHandler == null) {
            return;
        }
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                final NotificationManager notificationManager = (NotificationManager) getSystemService(StringFog.decrypt(""));
                final int notificationId = intent.getIntExtra(StringFog.decrypt(""), 0);
                if (action.equals(StringFog.decrypt(""))) {
                    final Notification notification = intent.getParcelableExtra(StringFog.decrypt(""));
                    final int deferMillis = intent.getIntExtra(StringFog.decrypt(""), 0);
                    if (notificationId == 0 || notification == null || notificationManager == null) {
                        return;
                    }
                    if (deferMillis == -2) {
                        if (delayNotifications) {
                            scheduleNotify(notificationManager, notificationId, notification);
                        } else if (workerHandler != null) {
                            workerHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showNotification(notificationManager, notificationId, notification);
                                }
                            }, 50);
                        }
                        return;
                    } else if (deferMillis == -3) {
                        if (delayNotifications) {
                            scheduleNotify(notificationManager, notificationId, notification);
                        } else if (workerHandler != null) {
                            workerHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showNotification(notificationManager, notificationId, notification);
                                }
                            }, 200);
                        }
                        return;
                    } else if (deferMillis == 4) {
                        if (!DownloadManager2.getInstance(DownloadEnvironment.getAppContext()).isTaskExist(notificationId)) {
                            return;
                        }
                        DownloadInfo downloadInfo = DownloadManager2.getInstance(DownloadEnvironment.getAppContext()).getDownloadInfo(notificationId);
                        if (delayNotifications) {
                            if (downloadInfo != null && downloadInfo.canNotifyProgress()) {
                                if (System.currentTimeMillis() - lastThrottledTime > throttleIntervalMs) {
                                    showNotification(notificationManager, notificationId, notification);
                                    downloadInfo.updateLastNotifyTime();
                                }
                            }
                        } else {
                            if (downloadInfo != null && downloadInfo.canNotifyProgress()) {
                                showNotification(notificationManager, notificationId, notification);
                                downloadInfo.updateLastNotifyTime();
                            }
                        }
                        return;
                    }
                    if (delayNotifications) {
                        scheduleNotify(notificationManager, notificationId, notification);
                    } else {
                        showNotification(notificationManager, notificationId, notification);
                    }
                } else if (action.equals(StringFog.decrypt(""))) {
                    if (notificationId == 0) {
                        return;
                    }
                    cancelNotification(notificationManager, notificationId);
                } else if (action.equals(StringFog.decrypt(""))) {
                    try {
                        // Ensure required permission
                        if (!DownloadUtils2.hasPermission(DownloadNotificationService.this, StringFog.decrypt(""))) {
                            return;
                        }
                        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(StringFog.decrypt(""));
                        if (connectivityManager == null) {
                            return;
                        }
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo != null && networkInfo.isConnected()) {
                            List<String> tags = new ArrayList<String>();
                            tags.add(StringFog.decrypt(""));
                            tags.add(StringFog.decrypt(""));
                            final Context context = DownloadNotificationService.this.getApplicationContext();
                            if (context != null) {
                                DownloadManager2.getInstance(context).pauseTasks(tags);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (action.equals(StringFog.decrypt(""))
                        || action.equals(StringFog.decrypt(""))
                        || action.equals(StringFog.decrypt(""))
                        || action.equals(StringFog.decrypt(""))) {
                    try {
                        DownloadManager2.getInstance(DownloadNotificationService.this).pauseAll();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void scheduleNotify(final NotificationManager notificationManager, final int notificationId, final Notification notification) {
        long now = System.currentTimeMillis();
        long elapsed = now - lastNotifyTime;
        long delay = throttleIntervalMs - elapsed;
        if (delay <= 0) {
            delay = 0;
        }
        // Max delay threshold: 20s
        if (delay > 20000) {
            delay = 20000;
        }
        long scheduledTime = System.currentTimeMillis() + delay;
        lastNotifyTime = scheduledTime;
        lastThrottledTime = scheduledTime;
        if (delay <= 0) {
            showNotification(notificationManager, notificationId, notification);
            return;
        }
        if (workerHandler != null) {
            workerHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNotification(notificationManager, notificationId, notification);
                }
            }, delay);
        }
    }

    private boolean shouldShowNotification(int notificationId, Notification notification) {
        if (!notifyEnabled) {
            return false;
        }
        if (primaryNotifyId == notificationId || secondaryNotifyId == notificationId) {
            return false;
        }
        if (primaryNotifyId != 0 && secondaryNotifyId != 0) {
            return false;
        }
        if (ongoingOnly && (notification.flags & Notification.FLAG_ONGOING_EVENT) == 0) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && TextUtils.isEmpty(notification.getChannelId())) {
            return false;
        }
        return true;
    }

    private void showNotification(NotificationManager notificationManager, int notificationId, Notification notification) {
        if (shouldShowNotification(notificationId, notification)) {
            try {
                boolean isSecondaryProgress = TaskDispatcher.getInstance().getProcessType(notificationId) == 1 && !DownloadUtils2.isMainProcess();
                if ((isSecondaryProgress || primaryNotifyId == 0) && (!isSecondaryProgress || secondaryNotifyId == 0)) {
                    DownloadServiceProxy downloadHandler = TaskDispatcher.getInstance().getServiceHandler(notificationId);
                    if (downloadHandler.isStarted() && !downloadHandler.isForeground()) {
                        Logger2.info(logTag, StringFog.decrypt("") + notificationId + StringFog.decrypt("") + isSecondaryProgress);
                        if (isSecondaryProgress) {
                            secondaryNotifyId = notificationId;
                        } else {
                            primaryNotifyId = notificationId;
                        }
                        downloadHandler.startForegroundNotification(notificationId, notification);
                    } else {
                        Logger2.info(logTag, StringFog.decrypt("") + isSecondaryProgress);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else if ((primaryNotifyId == notificationId || secondaryNotifyId == notificationId) && (ongoingOnly && (notification.flags & Notification.FLAG_ONGOING_EVENT) == 0)) {
            cancelNotification(notificationManager, notificationId);
        }
        try {
            long now = System.currentTimeMillis();
            if (lastNotifyTime < now) {
                lastNotifyTime = now;
            }
            notificationManager.notify(notificationId, notification);
        } catch (Throwable ignored) {
        }
    }

    private void cancelNotification(NotificationManager notificationManager, int notificationId) {
        if (primaryNotifyId == notificationId || secondaryNotifyId == notificationId) {
            boolean isSecondaryProgress = false;
            if (primaryNotifyId == notificationId) {
                primaryNotifyId = 0;
            } else {
                secondaryNotifyId = 0;
                isSecondaryProgress = true;
            }
            try {
                DownloadServiceProxy downloadHandler = TaskDispatcher.getInstance().getServiceHandler(notificationId);
                if (!downloadHandler.isForeground()) {
                    notifyEnabled = false;
                    Logger2.warn(logTag, StringFog.decrypt("") + notificationId + StringFog.decrypt("") + isSecondaryProgress);
                }
                Logger2.info(logTag, StringFog.decrypt("") + notificationId + StringFog.decrypt("") + isSecondaryProgress);
                downloadHandler.stopForegroundNotification(false);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                notificationManager.cancel(notificationId);
            } catch (Throwable ignored) {
            }
            if (!notifyEnabled) {
                return;
            }
            try {
                // Pick another entry of the same process kind to take over the foreground slot
                NotificationEntry notificationEntry = null;
                SparseArray<NotificationEntry> entries = NotificationController.getInstance().getEntries();
                if (entries != null) {
                    for (int index = entries.size() - 1; index >= 0; index--) {
                        NotificationEntry candidate = entries.valueAt(index);
                        if (candidate != null) {
                            int candidateId = candidate.getId();
                            if (candidateId != notificationId && candidateId != primaryNotifyId && candidateId != secondaryNotifyId && candidate.isActive()
                                    && (TaskDispatcher.getInstance().getProcessType(candidate.getId()) == 1
                                    && !DownloadUtils2.isMainProcess()) == isSecondaryProgress) {
                                notificationEntry = candidate;
                                break;
                            }
                        }
                    }
                }
                if (notificationEntry != null) {
                    int entryNotificationId = notificationEntry.getId();
                    try {
                        notificationManager.cancel(entryNotificationId);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    final boolean forceShow = DownloadManager2.getInstance(this).getStatus(entryNotificationId) == 1;
                    Logger2.info(logTag, StringFog.decrypt("") + entryNotificationId);
                    notificationEntry.updateNotification(null, forceShow);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            try {
                notificationManager.cancel(notificationId);
            } catch (Throwable ignored) {
            }
        }
    }
}
