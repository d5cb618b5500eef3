package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.os.Environment;

import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.request.FileRequest;
import com.bytedance.sdk.adnet.request.RequestFuture;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.ErrorCode;
import com.bytedance.sdk.openadsdk.core.model.ReportInfo2;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.net.ImageLoader;
import com.bytedance.sdk.openadsdk.stats.EventReporter;
import com.bytedance.sdk.openadsdk.stats.event.BaseEvent;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.Md5Utils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

class OfflinePackageManager {
    private static File cacheDir = null;
    private static volatile OfflinePackageManager instance;
    private AtomicBoolean initPending = new AtomicBoolean(true);
    private AtomicBoolean updating = new AtomicBoolean(false);
    private boolean ready = false;
    private AtomicInteger pendingCount = new AtomicInteger(0);
    private AtomicLong lastUpdateTime = new AtomicLong();

    public static OfflinePackageManager getInstance() {
        if (instance == null) {
            synchronized (OfflinePackageManager.class) {
                if (instance == null) {
                    instance = new OfflinePackageManager();
                }
            }
        }
        return instance;
    }

    private OfflinePackageManager() {
        scheduleInit();
    }

    private void scheduleInit() {
        ExecutorManager.getInstance().postLowPriority(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                OfflineConfigStore.loadConfigFromFile();
                OfflinePackageManager.this.initPending.set(false);
                OfflinePackageManager.this.verifyFiles();
                OfflinePackageManager.this.startUpdate();
            }
        }, 10);
    }

    private void verifyFiles() {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        ReportInfo2 saved = OfflineConfigStore.getConfig();
        if (saved == null || !saved.isValid()) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        boolean allValid = true;
        for (ReportInfo2.ReportItem reportItem : saved.getItems()) {
            String url = reportItem.getUrl();
            File file2 = new File(getCacheDir3(), Md5Utils.getMd5(url));
            if (!file2.exists() || !file2.isFile() || reportItem.getMd5() == null || !reportItem.getMd5().equals(Md5Utils.getFileMd5(file2))) {
                allValid = false;
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + url + StringFog.decrypt("") + file2.getAbsolutePath());
                break;
            }
        }
        if (!allValid) {
            OfflineConfigStore.clearConfig();
        }
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + allValid);
        this.ready = allValid;
    }

    public boolean getReady() {
        return this.ready;
    }

    public ReportInfo2 getLatestPackage() {
        return OfflineConfigStore.getConfig();
    }

    public void startUpdate() {
        doUpdate(false);
    }

    public void doUpdate(boolean countPending) {
        if (this.initPending.get()) {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        try {
            if (this.updating.get()) {
                if (countPending) {
                    this.pendingCount.getAndIncrement();
                }
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + countPending);
                return;
            }
            this.updating.set(true);
            ReportInfo2 latest = com.bytedance.sdk.openadsdk.core.h_2.c().getOfflinePackage();
            ReportInfo2 saved = OfflineConfigStore.getConfig();
            if (latest != null && latest.isValid()) {
                if (!OfflineConfigStore.isNewerVersion(latest.getVersion())) {
                    this.updating.set(false);
                    this.lastUpdateTime.set(System.currentTimeMillis());
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                    return;
                }
                // Items to fetch and items to drop, from comparing the latest package with the saved one
                List<ReportInfo2.ReportItem> downloadList = new ArrayList<>();
                List<ReportInfo2.ReportItem> deleteList = new ArrayList<>();
                if (saved != null && !saved.getItems().isEmpty()) {
                    if (latest.getItems().isEmpty()) {
                        deleteList.addAll(saved.getItems());
                        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                    } else {
                        for (ReportInfo2.ReportItem reportItem : latest.getItems()) {
                            if (!saved.getItems().contains(reportItem)) {
                                downloadList.add(reportItem);
                            } else {
                                ReportInfo2.ReportItem savedItem = OfflineConfigStore.findEntry(reportItem.getUrl());
                                if (savedItem != null && reportItem.getMd5() != null && !reportItem.getMd5().equals(savedItem.getMd5())) {
                                    downloadList.add(reportItem);
                                }
                            }
                        }
                        for (ReportInfo2.ReportItem oldItem : saved.getItems()) {
                            if (!latest.getItems().contains(oldItem)) {
                                deleteList.add(oldItem);
                            }
                        }
                        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                    }
                } else {
                    downloadList.addAll(latest.getItems());
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                }
                for (ReportInfo2.ReportItem newItem : downloadList) {
                    String url = newItem.getUrl();
                    File file = new File(getCacheDir3(), Md5Utils.getMd5(url));
                    File file2 = new File(file + StringFog.decrypt(""));
                    if (file.exists()) {
                        try {
                            file.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                    if (file2.exists()) {
                        try {
                            file2.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                    RequestFuture<File> future = RequestFuture.newFuture();
                    new FileRequest(file.getAbsolutePath(), url, future).build(ImageLoader.getInstance(AdManager.getContext()).getRequestQueue());
                    NetResponse<File> response = null;
                    try {
                        response = future.get();
                    } catch (Throwable ignored) {
                    }
                    if (response == null || !response.isSuccess()) {
                        this.updating.set(false);
                        deleteFiles(downloadList);
                        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                        return;
                    }
                }
                for (ReportInfo2.ReportItem oldItem : deleteList) {
                    String name = Md5Utils.getMd5(oldItem.getUrl());
                    File file3 = new File(getCacheDir3(), name);
                    File file4 = new File(file3 + StringFog.decrypt(""));
                    if (file3.exists()) {
                        try {
                            file3.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                    if (file4.exists()) {
                        try {
                            file4.delete();
                        } catch (Throwable ignored) {
                        }
                    }
                }
                OfflineConfigStore.setConfig(latest);
                OfflineConfigStore.saveConfigToFile();
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + latest.getVersion());
                verifyFiles();
                this.updating.set(false);
                this.lastUpdateTime.set(System.currentTimeMillis());
                retryPendingUpdate();
                return;
            }
            this.updating.set(false);
            reportError(109);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        } catch (Throwable th) {
            Logger2.logException(StringFog.decrypt(""), StringFog.decrypt(""), th);
        }
    }

    private void reportError(int code) {
        EventReporter.getInstance().reportInstall(BaseEvent.create().setStatus(code).setPayload(ErrorCode.getMessage(code)));
    }

    private void retryPendingUpdate() {
        if (this.pendingCount.getAndSet(0) > 0 && System.currentTimeMillis() - this.lastUpdateTime.get() > 600000) {
            startUpdate();
        }
    }

    private void deleteFiles(List<ReportInfo2.ReportItem> list) {
        if (list != null && !list.isEmpty()) {
            for (ReportInfo2.ReportItem reportItem : list) {
                String name = Md5Utils.getMd5(reportItem.getUrl());
                File file = new File(getCacheDir3(), name);
                File file2 = new File(file + StringFog.decrypt(""));
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
                if (file2.exists()) {
                    try {
                        file2.delete();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    public static File getCacheDir3() {
        File file;
        if (cacheDir == null) {
            try {
                if ((!StringFog.decrypt("").equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) || AdManager.getContext().getExternalCacheDir() == null) {
                    file = AdManager.getContext().getCacheDir();
                } else {
                    file = AdManager.getContext().getExternalCacheDir();
                }
                File file2 = new File(file, StringFog.decrypt(""));
                File file3 = new File(file2, StringFog.decrypt(""));
                file3.mkdirs();
                cacheDir = file3;
            } catch (Throwable th) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""), th);
            }
        }
        return cacheDir;
    }
}
