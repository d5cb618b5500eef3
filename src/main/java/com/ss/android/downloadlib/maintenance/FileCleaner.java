package com.ss.android.downloadlib.maintenance;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.downloader.downloader.DownloadManager2;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.ConfigManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class FileCleaner {
    public static void clearExpiredFiles() {
        List<DownloadInfo> downloadingInfos = AppDownloadManager.getInstance().getAllDownloads(AdDownloadConfig.getAppContext());
        if (downloadingInfos != null && downloadingInfos.size() > 0) {
            for (int i = 0; i < downloadingInfos.size(); i++) {
                DownloadInfo info = downloadingInfos.get(i);
                File file = new File(info.getSavePath(), info.getName());
                long lastModifiedAt = file.lastModified();
                long expireAfterMs = ConfigManager.obtain(info.getDownloadId()).optInt(StringFog.decrypt(""), 0) * 3600000L;
                if (expireAfterMs <= 0) {
                    expireAfterMs = 604800000L;
                }
                if (file.isFile() && file.exists() && System.currentTimeMillis() - lastModifiedAt >= expireAfterMs) {
                    truncateAndDelete(file);
                    DownloadManager2.getInstance(AdDownloadConfig.getAppContext()).stopDownload(info.getDownloadId());
                }
            }
        }
    }

    public static void clearUnusedFiles() {
        List<DownloadInfo> downloadInfos = DownloadManager2.getInstance(AdDownloadConfig.getAppContext()).getDownloadsByUrl(StringFog.decrypt(""));
        if (downloadInfos != null && !downloadInfos.isEmpty()) {
            for (int i = 0; i < downloadInfos.size(); i++) {
                DownloadInfo info = downloadInfos.get(i);
                if (info != null) {
                    boolean toDelete = false;
                    String apkPath = info.getDirPath() + File.separator + info.getName();
                    File dirFile = new File(apkPath);
                    if (dirFile.exists()) {
                        long lastModified = System.currentTimeMillis() - dirFile.lastModified();
                        long expireAfterMs = ConfigManager.obtain(info.getDownloadId()).optInt(StringFog.decrypt(""), 0) * 3600000L;
                        if (expireAfterMs <= 0) {
                            expireAfterMs = 604800000L;
                        }
                        if (lastModified >= expireAfterMs || AppUtils.isApkNotOlder(AdDownloadConfig.getAppContext(), apkPath)) {
                            toDelete = true;
                        }
                        if (toDelete) {
                            truncateAndDelete(dirFile);
                        }
                    }
                }
            }
        }
    }

    public static void truncateAndDelete(File file) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            outputStream.write(StringFog.decrypt("").getBytes());
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        } catch (Throwable th) {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
        file.delete();
    }
}
