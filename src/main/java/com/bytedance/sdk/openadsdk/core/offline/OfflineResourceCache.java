package com.bytedance.sdk.openadsdk.core.offline;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.adnet.core.NetResponse;
import com.bytedance.sdk.adnet.download.file.FileDownloadListener;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.core.AppConfigManager;
import com.bytedance.sdk.openadsdk.core.CipherUtils;
import com.bytedance.sdk.openadsdk.core.KeyProvider;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.executor.ExecutorManager;
import com.bytedance.sdk.openadsdk.net.ImageLoader;
import com.bytedance.sdk.openadsdk.utils.FileUtils;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.Md5Utils;
import com.bytedance.sdk.openadsdk.utils.MimeTypeUtils;
import com.bytedance.sdk.openadsdk.utils.ZipUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class OfflineResourceCache {


    private static volatile OfflineResourceCache instance;

    private OfflineResourceCache() {
    }

    public static OfflineResourceCache getInstance() {
        if (instance == null) {
            synchronized (OfflineResourceCache.class) {
                if (instance == null) {
                    instance = new OfflineResourceCache();
                }
            }
        }
        return instance;
    }


    // 缓存路径
    private String cacheRoot;
    private Map<AdInfo, LoadTiming> loadTimings = Collections.synchronizedMap(new HashMap<AdInfo, LoadTiming>());

    // 已解析的清单，按资源包目录名索引
    private Map<String, JSONObject> manifests = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private Set<String> loadingKeys = Collections.synchronizedSet(new HashSet<String>());
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 判断下载地址是否已存在缓存
     */
    public boolean isCached(AdInfo ad) {
        if (!initialized.get()) return false;
        if (ad == null ||
                ad.getPolicy() == null ||
                ad.getPolicy().j() == null) {
            return false;
        }
        try {
            String key = Md5Utils.getMd5(ad.getPolicy().j());
            JSONObject json = manifests.get(key);
            if (json == null) return false;
            File dir = new File(getCacheDir2(), key);
            return hasManifest(dir)
                    ;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 预加载清单到内存
     */
    public void preloadCache() {
        if (initialized.get()) return;
        ExecutorManager.getInstance().postLowPriority(new Runnable() {
            @Override
            public void run() {
                try {
                    String cacheDir = getCacheDir2();
                    if (!TextUtils.isEmpty(cacheDir)) {
                        File dir = new File(cacheDir);
                        if (dir.exists() && dir.isDirectory()) {
                            File[] files = dir.listFiles();
                            if (files != null) {
                                for (File file : files) {
                                    try {
                                        File manifestFile = new File(file, StringFog.decrypt(""));
                                        readManifest(manifestFile, true);
                                    } catch (Throwable e) {
                                        //ignore
                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                }
                initialized.set(true);
            }
        }, 5);

    }

    private JSONObject readManifest(File manifestFile, boolean put2Map) {
        try {

            if (manifestFile != null && manifestFile.exists() && manifestFile.isFile() && manifestFile.canRead()) {
                byte[] jsonBytes = FileUtils.readBytes(manifestFile);
                if (jsonBytes != null && jsonBytes.length > 0) {
                    String text = CipherUtils.decrypt(new String(jsonBytes), KeyProvider.getKey());
                    if (!TextUtils.isEmpty(text)) {
                        JSONObject json = new JSONObject(text);
                        if (put2Map && json.length() > 0) {
                            manifests.put(manifestFile.getParentFile().getName(), json);
                        }
                        return json;
                    }
                }
            }
        } catch (Throwable e) {
            //ignore
        }
        return null;
    }

    /**
     * 将请求流程中拉取H5的动作换成本地加载
     *
     * @return 非空表示加载成功
     */
    public WebResourceResponse loadResource(String url, String reqUrl, String resUrl) {
        try {
            if (!initialized.get()) return null;
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(reqUrl)
                    || TextUtils.isEmpty(resUrl)) {
                return null;
            }
            try {
                if (resUrl.startsWith(StringFog.decrypt("")) && resUrl.contains(StringFog.decrypt(""))) {
                    resUrl = resUrl.split(StringFog.decrypt(""))[0];
                    if (resUrl.endsWith(StringFog.decrypt(""))) {
                        resUrl = resUrl.substring(0, resUrl.length() - 1);
                    }
                }
            } catch (Throwable e) {

            }

            String mime = MimeTypeUtils.getMimeType(AdManager.getContext(), resUrl);
            if (TextUtils.isEmpty(mime)) return null;
            String key = Md5Utils.getMd5(url);
            if (TextUtils.isEmpty(key)) return null;
            File dir = new File(getCacheDir2(), key);
            if (!hasManifest(dir)) return null;
            String reqUrlTmp = stripMarker(reqUrl);
            if (TextUtils.isEmpty(reqUrlTmp)) return null;
            String path = resUrl.replace(reqUrlTmp, "");
            if (TextUtils.isEmpty(path)) return null;
            File file = new File(dir, path);
            if (!isInsideDir(dir, file)) return null;
            if (verifyFile(key, path, file)) {
                return new WebResourceResponse(mime, StringFog.decrypt(""), new FileInputStream(file));
            }
        } catch (Throwable e) {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""), e);
            return null;
        }
        return null;
    }

    private boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base + File.separator);
    }

    private String stripMarker(String str) {
        if (TextUtils.isEmpty(str)) return null;

        String[] strs = str.split(StringFog.decrypt(""));
        if (strs == null || strs.length != 2) {
            //忽略
        } else {
            if (strs[0] != null && strs[0].endsWith(StringFog.decrypt(""))) {
                str = strs[0].substring(0, strs[0].length() - 1);
            }

            if (strs[0] != null && strs[0].endsWith(StringFog.decrypt(""))) {
                str = strs[0];
            }
        }

        return str.replace(StringFog.decrypt(""), "");
    }

    /**
     * 校验给定的文件是否是合法的
     */
    private boolean verifyFile(String key, String path, File file) {
        if (file == null || !file.exists()) return false;
        JSONObject json = manifests.get(key);
        if (json == null) return false;
        String md5_1 = json.optString(path);
        String md5_2 = Md5Utils.getFileMd5(file);
        return md5_1 != null && md5_1.equalsIgnoreCase(md5_2);
    }

    public void download(final AdInfo ad, final CacheCallback callback) {
        if (ad == null ||
                ad.getPolicy() == null ||
                TextUtils.isEmpty(ad.getPolicy().j())) {
            OfflineCacheReporter.reportCacheFailure(AdManager.getContext(), ad, -701, null);
            notifyResult(callback, false);
            return;
        }

        final String url = ad.getPolicy().j();
        if (loadingKeys.contains(url)) return;
        loadTimings.put(ad, new LoadTiming().setStartTime(System.currentTimeMillis()));
        OfflineCacheReporter.reportCacheStart(AdManager.getContext(), ad);
        final String fileName = Md5Utils.getMd5(url);
        final File cacheFile = new File(getCacheDir2(), fileName);
        if (hasManifest(cacheFile)) {
            OfflineCacheReporter.reportCacheFailure(AdManager.getContext(), ad, -702, null);
            touchFile(cacheFile);
            loadTimings.remove(ad);
            notifyResult(callback, true);
            return;
        }
        try {
            FileUtils.deleteFile(cacheFile);
        } catch (Throwable e) {
        }

        loadingKeys.add(url);
        ImageLoader.getInstance(AdManager.getContext()).downloadFile(url, new FileDownloadListener() {
            @Override
            public File getDownloadFile(String url) {
                return new File(getRootDir(), fileName + StringFog.decrypt(""));
            }

            @Override
            public void onProgress(long bytesRead, long totalBytes) {
                // 无需处理
            }

            @Override
            public void onErrorResponse(NetResponse<File> response) {
                loadingKeys.remove(url);
                loadTimings.remove(ad);
                int code = -700;
                String errorMsg = null;
                if (response != null) {
                    if (response.statusCode != 0) {
                        code = Long.valueOf(response.statusCode).intValue();
                    }

                    if (response.error != null) {
                        errorMsg = response.error.getMessage();
                    }
                }

                OfflineCacheReporter.reportCacheFailure(AdManager.getContext(), ad, code, errorMsg);
                notifyResult(callback, false);
            }

            @Override
            public void onResponse(final NetResponse<File> response) {
                loadingKeys.remove(url);
                final LoadTiming timing = loadTimings.remove(ad);
                if (timing != null) {
                    timing.setDownloadEndTime(System.currentTimeMillis());
                }
                if (response != null && response.result != null) {
                    // 解压到指定地址
                    ExecutorManager.getInstance().postLowPriority(new Runnable() {
                        @Override
                        public void run() {
                            boolean result = true;
                            try {
                                if (timing != null) timing.setUnzipStartTime(System.currentTimeMillis());
                                ZipUtils.unzip(response.result.getAbsolutePath(), OfflineResourceCache.this.getCacheDir2());
                                if (timing != null) timing.setUnzipEndTime(System.currentTimeMillis());
                                // NOTE: 只有解压成功了，才会走到这个分支
                                long downloadCost = timing != null ? timing.getDownloadCost() : 0;
                                long unzipCost = timing != null ? timing.getUnzipCost() : 0;
                                OfflineCacheReporter.reportCacheSuccess(AdManager.getContext(), ad, downloadCost, unzipCost);
                                markUsed(cacheFile);
                                try {
                                    // 将清单文件内容放到内存缓存
                                    File manifestFile = new File(cacheFile, StringFog.decrypt(""));
                                    readManifest(manifestFile, true);
                                } catch (Throwable e) {
                                }
                            } catch (Throwable e) {
                                Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""), e);
                                OfflineCacheReporter.reportCacheFailure(AdManager.getContext(), ad, -704, e.getMessage());
                                result = false;
                            }
                            try {
                                response.result.delete();
                            } catch (Throwable e) {

                            }
                            notifyResult(callback, result);
                        }
                    }, 5);



                } else {

                    int code = -700;
                    if (response != null && response.statusCode != 0) {
                        code = Long.valueOf(response.statusCode).intValue();
                    }
                    OfflineCacheReporter.reportCacheFailure(AdManager.getContext(), ad, code, null);
                    notifyResult(callback, false);
                }
            }

            @Override
            public void onCached(String url, File file) {
            }

            @Override
            public File getCachedFile(String url) {
                // 始终是新下载
                return null;
            }
        });
    }

    private void notifyResult(final CacheCallback callback, final boolean result) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (callback != null) {
                callback.onResult(result);
            }
        } else {
            if (callback != null) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onResult(result);
                        }
                    }
                });
            }
        }
    }

    public interface CacheCallback {
        void onResult(boolean result);
    }

    /**
     * 标记本次使用，要更新文件的最后修改时间戳
     *
     * @param cacheRoot 资源包目录
     */
    private void markUsed(File cacheRoot) {

        // 更新文件最后修改时间戳
        touchFile(cacheRoot);

        // 联动全局缓存
        try {
            AppConfigManager.getInstance()
                    .getCacheManager()
                    .trimAsync(cacheRoot);
        } catch (Throwable e) {
        }
    }

    private void touchFile(File file) {
        try {
            if (file.exists()) {
                long lastModified = System.currentTimeMillis();
                if (!file.setLastModified(lastModified)) {
                    // setLastModified 失败时尝试通过 renameTo 刷新修改时间
                    file.renameTo(file);
                    if (file.lastModified() < lastModified) {
                        Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("")
                                +new Date(file.lastModified())+StringFog.decrypt("")+file.getAbsolutePath());
                    }
                }
            }
        } catch (Throwable e) {

        }
    }

    private boolean hasManifest(File file) {
        if (file == null || !file.isDirectory()) return false;
        String[] names = file.list();
        if (names == null || names.length <= 0) return false;
        return Arrays.asList(names).contains(StringFog.decrypt(""));
    }

    /**
     * 存放资源包的目录
     */
    private String getCacheDir2() {
        File manifestFile = new File(getRootDir(), StringFog.decrypt(""));
        if (!manifestFile.exists()) {
            manifestFile.mkdirs();
        }
        return manifestFile.getAbsolutePath();
    }

    private String getRootDir() {
        if (TextUtils.isEmpty(cacheRoot)) {
            try {
                File rootDir = (StringFog.decrypt("").equals(Environment.getExternalStorageState()) ||
                        !Environment.isExternalStorageRemovable()) && AdManager.getContext().getExternalCacheDir() != null
                        ? AdManager.getContext().getExternalCacheDir()
                        : AdManager.getContext().getCacheDir();
                File cacheRootFile = new File(rootDir, StringFog.decrypt(""));
                if (!cacheRootFile.exists()) {
                    cacheRootFile.mkdirs();
                }
                cacheRoot = cacheRootFile.getAbsolutePath();
            } catch (Throwable e) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e);
            }
        }

        return cacheRoot;
    }


    private static class LoadTiming {

        long startTime;
        long downloadEndTime;
        long unzipStartTime;
        long unzipEndTime;

        public long getDownloadCost() {
            return downloadEndTime - startTime;
        }

        public long getUnzipCost() {
            return unzipEndTime - unzipStartTime;
        }

        public LoadTiming setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public LoadTiming setDownloadEndTime(long downloadEndTime) {
            this.downloadEndTime = downloadEndTime;
            return this;
        }

        public LoadTiming setUnzipStartTime(long unzipStartTime) {
            this.unzipStartTime = unzipStartTime;
            return this;
        }

        public LoadTiming setUnzipEndTime(long unzipEndTime) {
            this.unzipEndTime = unzipEndTime;
            return this;
        }
    }

}
