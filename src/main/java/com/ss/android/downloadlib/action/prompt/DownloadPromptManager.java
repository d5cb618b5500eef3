package com.ss.android.downloadlib.action.prompt;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.common.dialog.AlertBuilder;
import com.ss.android.download.api.common.dialog.DialogActionListener;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.cache.AdRecord;
import com.ss.android.downloadlib.cache.DownloadCacheManager;
import com.ss.android.downloadlib.event.AdEventSender;
import com.ss.android.downloadlib.util.DialogUtils;
import com.ss.android.downloadlib.util.IntentLauncher;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.downloadlib.DownloadRecordHelper;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import java.io.File;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class DownloadPromptManager {

    private static final String logTag = DownloadPromptManager.class.getSimpleName();
    private boolean hasShownPrompt = false; // 是否已弹过安装弹窗
    private static DownloadPromptManager instance;

    private CopyOnWriteArrayList<AdRecord> installedRecords;
    private CopyOnWriteArrayList<AdRecord> waitingRecords;
    private RecordStore recordStore;
    private String pendingPackage; // 当前正在弹安装弹窗的包名

    // 私有化构造方法，外界无法直接实例化
    private DownloadPromptManager() {
        recordStore = new RecordStore();
        installedRecords = recordStore.loadRecords(StringFog.decrypt(""), StringFog.decrypt(""));
        waitingRecords = recordStore.loadRecords(StringFog.decrypt(""), StringFog.decrypt(""));
    }

    /**
     * 获取单例实例
     *
     * @return DownloadPromptManager 实例
     */
    public static DownloadPromptManager getInstance() {
        if (instance == null) {
            instance = new DownloadPromptManager();
        }
        return instance;
    }

    /**
     * 尝试展示安装弹窗，条件不满足时返回 false
     */
    public boolean tryShowPrompt(Context context, boolean isOpenAction, ConfirmCallback confirmCallback) {
        DialogUtils.log(logTag, StringFog.decrypt("") + isOpenAction, null);

        if (AdDownloadConfig.getSettings().optInt(StringFog.decrypt("")) == 1) return false;
        if (hasShownPrompt) return false;

        DownloadInfo downloadInfo = findLatestCompletedDownload(context);
        if (downloadInfo == null && installedRecords.isEmpty()) return false;

        if (downloadInfo != null && installedRecords.isEmpty()) {
            handleRecordPrompt(context, new AdRecord(downloadInfo.getDownloadId(), 0, 0, downloadInfo.getTempName(), downloadInfo.getEffectiveUrl(), null, downloadInfo.getTempFilePath()), isOpenAction, confirmCallback);
            return true;
        }

        /* 判断缓存中是否包含弹窗
         * 1. 已安装 -> 不弹窗
         * 2. 未安装 , 缓存的包名下载时间 >= 当前包名任务下载时间 -> 弹窗
         * 3. 未安装 , 缓存的包名下载时间 < 当前包名任务下载时间 -> 展示当前包名弹窗
         */
        long downloadFileTime = 0L;
        if (downloadInfo != null) {
            File downloadFile = new File(downloadInfo.getTempFilePath());
            downloadFileTime = downloadFile.lastModified();
        }
        boolean isShowPrompt =false;
        for (ListIterator<AdRecord> iterator = installedRecords.listIterator(installedRecords.size()); iterator.hasPrevious(); ) {
            final AdRecord record = iterator.previous();
            if (record == null) continue;
            if (!AppUtils.isPackageInstalled(context, record.appName) && AppUtils.isFileExists(record.label)) {
                isShowPrompt = true;
                File apkFile = new File(record.label);
                long apkFileTime = apkFile.lastModified();
                if (apkFileTime >= downloadFileTime) {
                    handleRecordPrompt(context, record, isOpenAction, confirmCallback);
                    break;
                } else {
                    handleRecordPrompt(context, new AdRecord(downloadInfo.getDownloadId(), 0, 0, downloadInfo.getTempName(), downloadInfo.getEffectiveUrl(), null, downloadInfo.getTempFilePath()), isOpenAction, confirmCallback);
                    break;
                }
            }
        }
        DialogUtils.log(logTag, StringFog.decrypt("") + isShowPrompt, null);
        return isShowPrompt;
    }

    public void handleRecordPrompt(Context context, AdRecord adRecord, boolean isOpenAction, ConfirmCallback confirmCallback) {
        // 有安装记录，清除缓存并展示安装弹窗
        installedRecords.clear();
        showInstallDialog(context, adRecord, confirmCallback, isOpenAction);
        hasShownPrompt = true;
        // 清除DownloadRecordHelper记录
        DownloadRecordHelper.getInstance(context).reset();
        recordStore.clearRecords(StringFog.decrypt(""), StringFog.decrypt(""));
        DialogUtils.log(logTag, StringFog.decrypt(""), null);
    }

    // 安装弹窗
    private void showInstallDialog(final Context context, final AdRecord adRecord, final ConfirmCallback confirmCallback, boolean isOpenAction) {
        AdDownloadTask adDownloadTask = DownloadCacheManager.getInstance().getAdInfo(adRecord.logId);
        if (adDownloadTask == null) {
            AppUtils.reportCurrentStack();
            return;
        }
        AdDownloadConfig.getDownloadService().showDialog(new AlertBuilder(context)
                .setTitle(isOpenAction ? StringFog.decrypt("") : StringFog.decrypt(""))
                .setMessage(String.format(StringFog.decrypt(""), TextUtils.isEmpty(adRecord.logExtra) ? StringFog.decrypt("") : adRecord.logExtra))
                .setPositiveButton(StringFog.decrypt(""))
                .setNegativeButton(isOpenAction ? StringFog.decrypt("") : String.format(StringFog.decrypt(""), context.getResources().getString(context.getApplicationContext().getApplicationInfo().labelRes)))
                .setCancelable(false)
                .setIcon(AppUtils.loadApkIcon(context, adRecord.label))
                .setListener(new DialogActionListener() {
                    @Override
                    public void onPositive(DialogInterface dialogInterface) {
                        AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), adDownloadTask);
                        AppDownloadManager.isCompleted(context, (int) adRecord.downloadId);
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onNegative(DialogInterface dialogInterface) {
                        AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), adDownloadTask);
                        if (confirmCallback != null) {
                            confirmCallback.onConfirm();
                        }
                        clearPendingPackage("");
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        clearPendingPackage("");
                    }

                })
                .setStyle(1)
                .build());
        AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), adDownloadTask);
        pendingPackage = adRecord.appName;
    }

    /**
     * 判断当前是否正在弹窗等待用户确认指定包名的安装操作
     *
     * @param packageName 要检查的包名
     * @return true 表示正在弹窗等待该包名确认
     */
    public boolean isPromptingFor(String packageName) {
        return TextUtils.equals(pendingPackage, packageName);
    }

    /**
     * 清除当前正在弹窗的包名标记
     */
    public void clearPendingPackage(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            pendingPackage = "";
        } else if (TextUtils.equals(pendingPackage, packageName)) {
            pendingPackage = "";
        }
    }

    // 缓存一个待启动广告
    public void addWaitingRecord(AdRecord adRecord) {
        if (adRecord == null)
            return;
        for (int i = 0; i < waitingRecords.size(); i++) {
            AdRecord tmp = waitingRecords.get(i);
            if (tmp != null && tmp.logId == adRecord.logId) {
                return;
            }
        }
        waitingRecords.add(adRecord);
        recordStore.saveRecords(StringFog.decrypt(""), StringFog.decrypt(""), waitingRecords);
    }

    // 展示缓存中待启动的广告
    public void resumeWaitingRecords(Context context) {
        DialogUtils.log(logTag, StringFog.decrypt(""), null);
        if (AdDownloadConfig.getSettings().optInt(StringFog.decrypt("")) == 1) return;
        if (context == null || waitingRecords.isEmpty()) return;
        DialogUtils.log(logTag, StringFog.decrypt(""), null);
        for (ListIterator<AdRecord> iterator = waitingRecords.listIterator(waitingRecords.size()); iterator.hasPrevious(); ) {
            AdRecord adRecord = iterator.previous();
            if (System.currentTimeMillis() - adRecord.lastUpdateTime > 60L * 60 * 1000) {
                waitingRecords.clear();
                return;
            }
            if (!AppUtils.isPackageInstalled(context, adRecord.appName)) {
                waitingRecords.remove(adRecord);
                continue;
            }
            if (handleInstalledRecord(context, adRecord)) { // 走展示弹窗逻辑
                waitingRecords.clear();
                recordStore.clearRecords(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }
        }
    }

    private boolean handleInstalledRecord(final Context context, final AdRecord adRecord) {
        DialogUtils.log(logTag, StringFog.decrypt("") + adRecord.logExtra + StringFog.decrypt("") +adRecord.appName, null);
        final AdDownloadTask adDownloadTask = DownloadCacheManager.getInstance().getAdInfo(adRecord.logId);
        if (adDownloadTask == null) {
            AppUtils.reportCurrentStack();
            return true;
        }
        AdDownloadConfig.getDownloadService().showDialog(new AlertBuilder(context)
                .setTitle(StringFog.decrypt(""))
                .setMessage(String.format(StringFog.decrypt(""), TextUtils.isEmpty(adRecord.logExtra) ? StringFog.decrypt("") : adRecord.logExtra))
                .setPositiveButton(StringFog.decrypt(""))
                .setNegativeButton(StringFog.decrypt(""))
                .setCancelable(false)
                .setIcon(AppUtils.loadInstalledIcon(context, adRecord.appName))
                .setListener(new DialogActionListener() {
                    @Override
                    public void onPositive(DialogInterface dialogInterface) {
                        handleDownloadTask(context, adDownloadTask);
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onNegative(DialogInterface dialogInterface) {
                        AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), adDownloadTask);
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onCancel(DialogInterface dialogInterface) {

                    }
                })
                .setStyle(2)
                .build());
        AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), adDownloadTask);
        return true;
    }

    private void handleDownloadTask(Context context, AdDownloadTask adDownloadTask) {
        if (adDownloadTask==null)
            return;
        try {
            if (IntentLauncher.openMarket(context, adDownloadTask.getPackageName()).getType() != 3) {
                AdDownloadConfig.getDownloadService().startAction(4, context, adDownloadTask.getDownloadUrl(), StringFog.decrypt(""), null, 1);
                AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), adDownloadTask);

            } else {
                AdEventSender.getInstance().sendEventByTag(StringFog.decrypt(""), adDownloadTask);
            }
        } catch (Exception e) {

        }
    }

    public DownloadInfo findLatestCompletedDownload(Context context) {
        long startTime = DownloadRecordHelper.getInstance(context).getTimestamp();
        if (AdDownloadConfig.getSettings().optInt(StringFog.decrypt(""), 0) == 0) {
            return null;
        }

        DownloadManager2 downloadManager2Instance = DownloadManager2.getInstance(context);
        List<DownloadInfo> downloadInfos = downloadManager2Instance.getDownloadsByUrl(StringFog.decrypt(""));
        if (downloadInfos == null || downloadInfos.isEmpty()) {
            return null;
        }

        DownloadInfo latestDownload = null;
        long latestTime = 0;
        for (DownloadInfo downloadInfo : downloadInfos) {
            if (downloadInfo == null)
                continue;
            if (AppUtils.isPackageInstalled(context, downloadInfo.getTempName()))
                continue;

            if (!AppUtils.isFileExists(downloadInfo.getTempFilePath())) {
                continue;
            }

            File congfigFile = new File(downloadInfo.getTempFilePath());
            long fileTime = congfigFile.lastModified();
            if (fileTime >= startTime && (latestTime == 0 || fileTime > latestTime)) {
                if (downloadInfo.getContentType() == null) {
                    continue;
                }

                try {
                    JSONObject jsonObject = new JSONObject(downloadInfo.getContentType());
                    if (jsonObject.has(StringFog.decrypt(""))) {
                        latestDownload = downloadInfo;
                        latestTime = fileTime;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return latestDownload;
    }

    public void saveRecord(long downloadId, long logId, long extraValue, String extraJson, String logExtra, String label, String tmpPath) {
        int i =0;
        for (; i < installedRecords.size(); i++) {
            AdRecord tmp = installedRecords.get(i);
            if (tmp != null && tmp.logId == logId) {
                break;
            }
        }
        if ( i >= installedRecords.size()) {
            installedRecords.add(new AdRecord(downloadId, logId, extraValue, extraJson, logExtra, label, tmpPath));
        } else {
            installedRecords.set(i, new AdRecord(downloadId, logId, extraValue, extraJson, logExtra, label, tmpPath));
        }
        recordStore.saveRecords(StringFog.decrypt(""), StringFog.decrypt(""), installedRecords);
    }

    /**
     * 确认回调接口
     */
    public interface ConfirmCallback {
        void onConfirm();
    }

}
