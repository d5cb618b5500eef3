package com.ss.android.downloadlib.cache;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.model.AdCallback;
import com.ss.android.download.api.model.AdEventListener;
import com.ss.android.download.api.model.AdModel;
import com.ss.android.downloadad.api.config.DefaultAdEventListener;
import com.ss.android.downloadad.api.model.AdDownloadTask;
import com.ss.android.downloadlib.AdExecutor;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class DownloadCacheManager {
    private final AtomicBoolean loaded = new AtomicBoolean(false);
    private final ConcurrentHashMap<Long, AdModel> downloadInfos = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, AdCallback> downloadModels = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, AdEventListener> adConfigs = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, AdDownloadTask> adInfos = new ConcurrentHashMap<>();

    public static DownloadCacheManager getInstance() {
        return DownloadCacheHolder.instance;
    }

    public static class CacheBundle {
        public long downloadId;
        public AdModel downloadInfo;
        public AdCallback downloadModel;
        public AdEventListener adConfig;

        public CacheBundle() {
        }

        public CacheBundle(long downloadId, AdModel downloadInfo, AdCallback downloadModel, AdEventListener adConfig) {
            this.downloadId = downloadId;
            this.downloadInfo = downloadInfo;
            this.downloadModel = downloadModel;
            this.adConfig = adConfig;
        }

        public boolean isInvalid() {
            return downloadId <= 0
                    || downloadInfo == null
                    || downloadModel == null
                    || adConfig == null;
        }
    }

    private static class DownloadCacheHolder {
        private static DownloadCacheManager instance = new DownloadCacheManager();
    }

    private DownloadCacheManager() {
    }

    public void load() {
        AdExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (loaded.compareAndSet(false, true)) {
                    adInfos.putAll(DownloadStore.getInstance().loadAll());
                }
            }
        });
    }

    public void putDownloadInfo(AdModel adModel) {
        if (adModel != null) {
            downloadInfos.put(adModel.getId(), adModel);
            if (adModel.getController() != null) {
                adModel.getController().setId(adModel.getId());
                adModel.getController().setExtra(adModel.getExtra());
            }
        }
    }

    public void putDownloadModel(long downloadId, AdCallback adCallback) {
        if (adCallback != null) {
            downloadModels.put(downloadId, adCallback);
        }
    }

    public void putAdConfig(long downloadId, AdEventListener adConfig) {
        if (adConfig != null) {
            adConfigs.put(downloadId, adConfig);
        }
    }

    public synchronized void putAdInfo(AdDownloadTask downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        adInfos.put(downloadInfo.getId(), downloadInfo);
        DownloadStore.getInstance().save(downloadInfo);
    }

    public AdModel getDownloadInfo(long downloadId) {
        return downloadInfos.get(downloadId);
    }

    public AdCallback getDownloadModel(long downloadId) {
        return downloadModels.get(downloadId);
    }

    public AdEventListener getAdConfig(long downloadId) {
        return adConfigs.get(downloadId);
    }

    public AdDownloadTask getAdInfo(long downloadId) {
        return adInfos.get(downloadId);
    }

    public ConcurrentHashMap<Long, AdDownloadTask> getAllAdInfos() {
        return adInfos;
    }

    public AdDownloadTask findAdInfoByPackage(String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return null;
        }
        for (AdDownloadTask adInfo : adInfos.values()) {
            if (adInfo != null && pkg.equals(adInfo.getPackageName())) {
                return adInfo;
            }
        }
        return null;
    }

    public AdDownloadTask findAdInfoByDownload(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        for (AdDownloadTask adInfo : adInfos.values()) {
            if (adInfo == null) {
                continue;
            }
            if (adInfo.getDownloadId() == downloadInfo.getDownloadId()) {
                return adInfo;
            }
            if (TextUtils.equals(adInfo.getBaseDir(), downloadInfo.getBaseDir())) {
                return adInfo;
            }
        }
        return null;
    }

    public CacheBundle createBundle(long downloadId) {
        CacheBundle cacheBundle = new CacheBundle();
        cacheBundle.downloadId = downloadId;
        cacheBundle.downloadInfo = getDownloadInfo(downloadId);
        cacheBundle.downloadModel = getDownloadModel(downloadId);
        cacheBundle.adConfig = getAdConfig(downloadId);
        if (cacheBundle.adConfig == null) {
            cacheBundle.adConfig = new DefaultAdEventListener();
        }
        return cacheBundle;
    }

    public void removeCaches(long downloadId) {
        downloadInfos.remove(downloadId);
        downloadModels.remove(downloadId);
        adConfigs.remove(downloadId);
    }

    public synchronized void bindDownloadInfo(AdDownloadTask adInfo, DownloadInfo downloadInfo, String pkgName) {
        if (adInfo == null || downloadInfo == null) {
            return;
        }

        JSONObject download = new JSONObject();
        try {
            download.put(StringFog.decrypt(""), downloadInfo.getBaseDir());
            download.put(StringFog.decrypt(""), downloadInfo.getEffectiveUrl());
            download.put(StringFog.decrypt(""), downloadInfo.getDownloadedBytes());
            download.put(StringFog.decrypt(""), downloadInfo.getTotalBytes());
            download.put(StringFog.decrypt(""), downloadInfo.getChunkCount());
            download.put(StringFog.decrypt(""), downloadInfo.getMimeType());
            download.put(StringFog.decrypt(""), downloadInfo.getRealDownloadTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppUtils.mergeJson(adInfo.getDownloadJson(), download);
        adInfo.setDownloadJson(download);
        if (!TextUtils.isEmpty(pkgName)) {
            adInfo.setPackageName(pkgName);
        }
        DownloadStore.getInstance().save(adInfo);
    }

    public synchronized void removeAdInfos(List<Long> ids) {
        List<String> keys = new ArrayList<>();
        for (long id : ids) {
            keys.add(String.valueOf(id));
            adInfos.remove(id);
        }
        DownloadStore.getInstance().removeAll(keys);
    }
}
