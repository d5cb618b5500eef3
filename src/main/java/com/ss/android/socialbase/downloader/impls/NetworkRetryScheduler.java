package com.ss.android.socialbase.downloader.impls;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.DownloadListHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.lifecycle.ForegroundMonitor;
import com.ss.android.socialbase.downloader.listener.BaseException2;
import com.ss.android.socialbase.downloader.listener.RangeMismatchException;
import com.ss.android.socialbase.downloader.logging.Logger2;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 网络恢复重试调度器
 * 监听 ConnectivityManager 网络回调，集中管理下载重试调度：
 * 1. 网络可用 → sendRetryMessage → 遍历重试表 → retryTask()
 * 2. 任务失败 → scheduleRetry() → 入表，交给 RetryJobSchedulerService 或 Handler 延时重试
 * 3. 找不到任务或状态为 -3 / -4 / -5 → 移出重试表
 * 兜底超时 → handleMessage(任务 id) → retryTaskById()
 */
public class NetworkRetryScheduler implements Handler.Callback, ForegroundMonitor.ForegroundListener {

    private static volatile NetworkRetryScheduler instance;
    private final Handler handler = new Handler(Looper.getMainLooper(), this);
    private final SparseArray<RetryTask> retryTasks = new SparseArray<>();
    private final Context appContext;
    private final boolean enabled;

    private ConnectivityManager connectivityManager;
    private int pendingCount = 0;
    private long lastRetryTime;

    // ==================== 单例 ====================

    public static NetworkRetryScheduler getInstance() {
        if (instance == null) {
            synchronized (NetworkRetryScheduler.class) {
                if (instance == null) {
                    instance = new NetworkRetryScheduler();
                }
            }
        }
        return instance;
    }

    // ==================== 初始化 ====================

    private NetworkRetryScheduler() {
        appContext = DownloadEnvironment.getAppContext();
        registerNetworkCallback();
        enabled = DownloadUtils2.isDownloaderProcess();
        ForegroundMonitor.getInstance().addListener(this);
    }



    private void registerNetworkCallback() {
        if (ConfigManager.getGlobal().optInt(StringFog.decrypt(""), 0) != 1) return;
        DownloadEnvironment.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (appContext == null) return;
                    if (Build.VERSION.SDK_INT >= 21) {
                        connectivityManager = (ConnectivityManager) appContext.getApplicationContext().getSystemService(
                                StringFog.decrypt(""));
                        connectivityManager.registerNetworkCallback(
                                new NetworkRequest.Builder().build(),
                                new ConnectivityManager.NetworkCallback() {
                                    @Override
                                    public void onAvailable(Network network) {
                                        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                                        sendRetryMessage(1, true);
                                    }

                                });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // ==================== 外部调用 ====================

    /**
     * 接收下载任务失败的重试调度请求
     * 仅当固定字符串包含任务的 getRefererUrl() 时入表管理
     */
    public void scheduleRetry(DownloadInfo downloadInfo) {
        if (downloadInfo == null  || !StringFog.decrypt("").contains(downloadInfo.getUrl())) return;
        boolean wifiOnly = downloadInfo.isOnlyWifi();
        int networkType = getNetworkType();
        doRetry(downloadInfo, wifiOnly, networkType);
    }

    private void doRetry(DownloadInfo downloadInfo, boolean wifiOnly, int networkType) {
        BaseException2 exception = downloadInfo.getFailedException();
        if (exception == null) return;
        RetryTask retryTask = getOrCreateTask(downloadInfo.getDownloadId());
        if (retryTask.retryCount > retryTask.maxRetryCount) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + retryTask.taskId + StringFog.decrypt("") + retryTask.retryCount + StringFog.decrypt("") + retryTask.maxRetryCount);
            return;
        }
        int code = exception.getCode();
        if (!DownloadUtils2.isRetryableIoError(exception) && !DownloadUtils2.isRetryableException(exception)) {
            if (!hasRetryCode(retryTask, code)) return;
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + retryTask.taskId + StringFog.decrypt("") + code);
        }
        retryTask.wifiOnly = wifiOnly;
        synchronized (retryTasks) {
            if (!retryTask.scheduled) {
                retryTask.scheduled = true;
                pendingCount++;
            }
        }
        int currentDelay = retryTask.getDelay();
        Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + retryTask.taskId + StringFog.decrypt("") + currentDelay + StringFog.decrypt("") + pendingCount);
        if (retryTask.retryOnNetworkChange) {
            if (networkType == 0) {
                retryTask.resetDelay();
            }
            RetryJobSchedulerService.scheduleRetry(downloadInfo, currentDelay, wifiOnly, networkType);
            if (!enabled) return;
            retryTask.setLastRetryTime(System.currentTimeMillis());
            retryTask.incrementRetryCount();
            retryTask.increaseDelay();
            return;
        }
        if (wifiOnly) return;
        handler.removeMessages(downloadInfo.getDownloadId());
        handler.sendEmptyMessageDelayed(downloadInfo.getDownloadId(), currentDelay);
    }

    // ==================== Handler 分发 ====================

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 0) {
            retryPendingTasks(msg.arg1, msg.arg2 == 1);
        } else {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + msg.what);
            retryTaskById(msg.what);
        }
        return true;
    }

    private void sendRetryMessage(int eventType, boolean force) {
        if (pendingCount <= 0) return;
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (!force && now - lastRetryTime < 20000) return;
            lastRetryTime = now;
        }
        Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + eventType + StringFog.decrypt("") + force + StringFog.decrypt(""));
        if (force) {
            handler.removeMessages(0);
        }

        Message message = Message.obtain();
        message.what = 0;
        message.arg1 = eventType;
        message.arg2 = force ? 1 : 0;
        // 延迟 2000ms 发送；强制重试时已先移除尚未处理的同类消息
        handler.sendMessageDelayed(message, 2000);
    }

    // ==================== 重试执行 ====================

    /**
     * 遍历重试表，重试网络条件满足的任务
     */
    private void retryPendingTasks(final int eventType, final boolean force) {
        DownloadEnvironment.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (pendingCount <= 0) return;
                    int networkType = getNetworkType();
                    if (networkType == 0) return;
                    Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + pendingCount);
                    long now = System.currentTimeMillis();

                    List<RetryTask> readyTasks = new ArrayList<>();
                    synchronized (retryTasks) {
                        for (int i = 0; i < retryTasks.size(); i++) {
                            RetryTask task = retryTasks.valueAt(i);
                            if (task == null) continue;
                            if (task.isReadyToRetry(now, eventType, networkType, force)) {
                                if (force) {
                                    task.resetDelay();
                                }
                                readyTasks.add(task);
                            }
                        }
                    }
                    if (readyTasks.size() > 0) {
                        for (RetryTask task : readyTasks) {
                            retryTask(task.taskId, networkType, false);
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * 按任务 byteId 重试
     */
    void retryTaskById(final int byteId) {
        DownloadEnvironment.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    retryTask(byteId, getNetworkType(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void retryTask(int byteId, int networkType, boolean allowForce) {
        if (appContext == null) return;

        RetryTask task;
        boolean netOk = true;
        synchronized (retryTasks) {
            task = retryTasks.get(byteId);
            if (task != null) {
                if (task.scheduled) {
                    task.scheduled = false;
                    pendingCount--;
                    if (pendingCount < 0) {
                        pendingCount = 0;
                    }
                }
            } else {
                return;
            }
        }
        Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + byteId + StringFog.decrypt("") + task.retryCount + StringFog.decrypt("") + pendingCount);
        DownloadInfo downloadInfo = DownloadManager2.getInstance(appContext).getDownloadInfo(byteId);
        if (downloadInfo == null) {
            removeTask(byteId);
            return;
        }

        int status = downloadInfo.getStatus();
        if (status == -3 || status == -4) {
            // 状态 -3 / -4 → 移出重试表
            removeTask(byteId);
            return;
        }

        if (status == -5) {
            // 状态 -5 → 交给处理器后移出重试表
            DownloadListHandler listHandler = DownloadEnvironment.getDownloadListHandler();
            if (listHandler != null) {
                listHandler.handle(Collections.singletonList(downloadInfo));
            }
            removeTask(byteId);
            return;
        }

        if (status != -1) return; // 仅处理状态 -1

        if (networkType == 0 && !task.retryOnNetworkChange) {
            return;
        }
        boolean enoughDisk = networkType != 0;
        BaseException2 baseException = downloadInfo.getFailedException();
        if (enoughDisk && DownloadUtils2.isRetryableIoError(baseException)) {
            enoughDisk = canRetryWithSpace(downloadInfo, baseException);
        }
        task.incrementRetryCount();
        if (enoughDisk) {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + task.taskId);
            task.setLastRetryTime(System.currentTimeMillis());
            if (allowForce) {
                task.increaseDelay();
            }
            downloadInfo.setExtraInt(task.retryCount);
            if (downloadInfo.getRealStatus() == -1) {
                DownloadManager2.getInstance(appContext).cancelDownload(downloadInfo.getDownloadId());
            }
        } else {
            if (allowForce) {
                task.increaseDelay();
            }
            doRetry(downloadInfo, downloadInfo.isOnlyWifi(), networkType);
        }
    }

    private boolean hasRetryCode(RetryTask task, int code) {
        int[] codes = task.retryErrorCodes;
        if (codes == null || codes.length == 0) {
            return false;
        }
        for (int c : codes) {
            if (c == code) {
                return true;
            }
        }
        return false;
    }

    // ==================== 重试表管理 ====================

    private RetryTask getOrCreateTask(int byteId) {
        RetryTask task = retryTasks.get(byteId);
        if (task == null) {
            synchronized (retryTasks) {
                task = retryTasks.get(byteId);
                if (task == null) {
                    task = createTask(byteId);
                }
                retryTasks.put(byteId, task);
            }
        }
        return task;
    }

    private void removeTask(int byteId) {
        synchronized (retryTasks) {
            retryTasks.remove(byteId);
        }
    }

    // ==================== 配置加载 ====================

    private RetryTask createTask(int byteId) {
        ConfigManager cm = ConfigManager.forDownload(byteId);
        int minNetworkType = cm.optInt(StringFog.decrypt(""), 0);
        int maxRetryCount = 60;
        int retryInterval = 60;
        int delayStep = 60;
        boolean retryOnNetworkChange = false;
        int[] retryErrorCodes = null;
        JSONObject json = cm.optJSONObject(StringFog.decrypt(""));
        if (json != null) {
            maxRetryCount = json.optInt(StringFog.decrypt(""), 60);
            retryInterval = json.optInt(StringFog.decrypt(""), 60);
            delayStep = json.optInt(StringFog.decrypt(""), 60);
            retryOnNetworkChange = Build.VERSION.SDK_INT >= 21 && json.optInt(StringFog.decrypt(""), 0) == 1;
            retryErrorCodes = parseIntArray(json.optString(StringFog.decrypt("")));
        }
        return new RetryTask(byteId, minNetworkType, maxRetryCount, retryInterval * 1000, delayStep * 1000, retryOnNetworkChange, retryErrorCodes);
    }

    private int[] parseIntArray(String s) {
        if (TextUtils.isEmpty(s)) return null;
        try {
            String[] parts = s.split(StringFog.decrypt(""));
            if (parts.length <= 0) return null;
            int[] arr = new int[parts.length];
            for (int i = 0; i < parts.length; i++) {
                arr[i] = Integer.parseInt(parts[i]);
            }
            return arr;
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public void onForeground() {
        // 以事件类型 4 触发一次重试检查
        sendRetryMessage(4, false);
    }

    @Override
    public void onBackground() {
        // 以事件类型 3 触发一次重试检查
        sendRetryMessage(3, false);
    }

    public void retryAfterNetworkChange() {
        sendRetryMessage(2, false);
    }

    public void retryAfterNetworkRestore() {
        sendRetryMessage(5, false);
    }

    // ==================== 工具方法 ====================

    private int getNetworkType() {
        try {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) appContext.getApplicationContext().getSystemService(
                        StringFog.decrypt(""));
            }
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                return networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? 2 : 1;
            }
        } catch (Exception ignore) {
        }
        return 0;
    }

    private boolean canRetryWithSpace(DownloadInfo downloadInfo, BaseException2 error) {
        boolean rangeErr = false;
        long availableSpace = 0L;
        try {
            availableSpace = DownloadUtils2.getAvailableSpace(downloadInfo.getSavePath());
        } catch (BaseException2 e) {
            e.printStackTrace();
        }
        if (error instanceof RangeMismatchException) {
            rangeErr = true;
        }
        long needSpace = rangeErr ? ((RangeMismatchException) error).getEnd() : (downloadInfo.getTotalBytes() - downloadInfo.getCurBytes());
        boolean spaceNotEnough = availableSpace < needSpace;
        if (spaceNotEnough) {
            ConfigManager cm = ConfigManager.forDownload(downloadInfo.getDownloadId());
            if (cm.optInt(StringFog.decrypt(""), 0) == 1) {
                if (availableSpace > 0) {
                    int minReserveSpaceMb = cm.optInt(StringFog.decrypt(""), 100);
                    if (minReserveSpaceMb > 0) {
                        long remaining = availableSpace - (((long) minReserveSpaceMb) * 1024 * 1024);
                        Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + DownloadUtils2.bytesToMegabytes(availableSpace) + StringFog.decrypt("") + minReserveSpaceMb + StringFog.decrypt("") + DownloadUtils2.bytesToMegabytes(remaining) + StringFog.decrypt(""));
                        boolean canStillDownload = remaining > 0;
                        if (!canStillDownload) {
                            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                            return false;
                        }
                    }

                    return true;
                }
                if (cm.optInt(StringFog.decrypt(""), 0) == 1) {
                    return true;
                }
            }
        }
        return !spaceNotEnough;
    }

    // ==================== 内部数据结构 ====================

    private static class RetryTask {

        final int taskId;
        final int minNetworkType;
        final int maxRetryCount;
        final int retryInterval;
        final int delayStep;
        final boolean retryOnNetworkChange;
        final int[] retryErrorCodes;
        private long lastRetryTime;
        private int retryCount;
        private int currentDelay;
        private boolean wifiOnly;
        private boolean scheduled;
        RetryTask(int taskId, int minNetworkType, int maxRetryCount, int retryInterval, int delayStep, boolean retryOnNetworkChange, int[] retryErrorCodes) {
            if (retryInterval < 20000) {
                retryInterval = 20000;
            }
            if (delayStep < 20000) {
                delayStep = 20000;
            }
            this.taskId = taskId;
            this.minNetworkType = minNetworkType;
            this.maxRetryCount = maxRetryCount;
            this.retryInterval = retryInterval;
            this.delayStep = delayStep;
            this.retryOnNetworkChange = retryOnNetworkChange;
            this.retryErrorCodes = retryErrorCodes;
            this.currentDelay = retryInterval;
        }

        boolean isReadyToRetry(long now, int eventType, int networkType, boolean force) {
            if (!scheduled) {
                Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
                return false;
            }
            if (minNetworkType < eventType) return false;
            if (retryCount >= maxRetryCount) return false;
            if (wifiOnly && networkType != 2) return false;
            if (force) return true;
            return now - lastRetryTime >= (long) retryInterval;
        }

        synchronized void setLastRetryTime(long t) {
            lastRetryTime = t;
        }

        synchronized void incrementRetryCount() {
            retryCount++;
        }

        synchronized void increaseDelay() {
            currentDelay += delayStep;
        }

        void resetDelay() {
            currentDelay = retryInterval;
        }


        int getDelay() {
            return currentDelay;
        }
    }
}
