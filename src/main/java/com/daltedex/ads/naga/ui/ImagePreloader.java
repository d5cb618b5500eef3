package com.daltedex.ads.naga.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class ImagePreloader {
    public int retries;
    public AdSession adTask;
    public Listener listener;

    public interface Listener {
        void onReady();

        void onFinished();

        void onAdError(AdError2 error);
    }

    public ImagePreloader(AdSession adTask, Listener listener) {
        this.adTask = adTask;
        this.listener = listener;
    }

    public void startLoad() {
        String cacheKey;
        String imgCacheKey;
        String action;

        try {
            AdData data = adTask.request;
            if (data.endCardInfo.type == 3 &&
                UrlUtils.isNetworkUrl(data.endCardInfo.cacheKey)) {
                cacheKey = data.endCardInfo.cacheKey;
                imgCacheKey = "";
                action = StringFog.decrypt("");
            } else if (data.endCardInfo.type == 4 &&
                data.endCardInfo.trackingEvents != null &&
                UrlUtils.isNetworkUrl(data.endCardInfo.trackingEvents.source)) {
                retries = data.endCardInfo.trackingEvents.maxRetries;
                cacheKey = data.endCardInfo.trackingEvents.source;
                imgCacheKey = data.endCardInfo.trackingEvents.source;
                action = StringFog.decrypt("");
            } else if (data.endCardInfo.type == 1 &&
                !TextUtils.isEmpty(data.endCardInfo.htmlTemplate)) {
                notifyReady();
                return;
            } else {
                notifyError(100, AdError2.MEDIA_LOAD_FAILED);
                return;
            }

            AdConfig.DEFAULT.execute(new LoadTask(cacheKey, imgCacheKey, action));
        } catch (Exception exception) {
            notifyError(100, AdError2.MEDIA_LOAD_FAILED);
        }
    }

    public final void notifyReady() {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                Listener cb = ImagePreloader.this.listener;
                if (cb != null) {
                    cb.onReady();
                }

            }
        });
    }

    public final void notifyError(final int code, final AdError2 error) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                AdEventManager.getInstance().reportError(code, error, adTask);
                Listener cb = ImagePreloader.this.listener;
                if (cb != null) {
                    cb.onAdError(error);
                }
            }
        });
    }

    public static boolean checkCache(ImagePreloader helper, String url, String path) {
        try {
            if (helper.adTask.request.priority == 32) {
                KeyMappedStorage store = (KeyMappedStorage) NagaUtils.diskCacheFor(path);
                if (!store.contains(url) && NagaUtils.downloadToDiskCache(url, path) == null) {
                    return false;
                } else {
                    return true;
                }
            }

            KeyMappedStorage store = (KeyMappedStorage) NagaUtils.memoryCacheFor(path);
            if (!store.contains(url)) {
                if (NagaUtils.downloadToMemoryCache(url, path) != null) {
                    return true;
                }

                return false;
            }

            return true;
        } catch (Exception exception) {
            return false;
        }
    }

    public static boolean cacheBitmap(ImagePreloader helper, String img, String md5Path) {
        try {
            KeyMappedStorage store = (KeyMappedStorage) NagaUtils.memoryCacheFor(StringFog.decrypt(""));
            if (store.contains(md5Path)
                    || NagaUtils.downloadToMemoryCache(md5Path, StringFog.decrypt("")) != null) {
                return true;
            }

            store = (KeyMappedStorage) NagaUtils.memoryCacheFor(StringFog.decrypt(""));
            if (store.contains(img)) {
                return true;
            } else {
                // No cover image available: use a frame taken from the video
                Bitmap decoded = NagaUtils.extractVideoFrame(img, 990L);
                if (decoded == null) {
                    return false;
                } else {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    decoded.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    String name = StringFog.decrypt("");
                    ((KeyMappedStorage) NagaUtils.memoryCacheFor(name)).saveBytes(img, stream.toByteArray());
                    return true;
                }
            }
        } catch (Exception exception) {
            return false;
        }
    }

    public static void finishLoad(ImagePreloader helper, String path) {
        String imageAction = StringFog.decrypt("");
        if (path.equals(imageAction)) {
            helper.notifyReady();
        }

        MainThread.post(new CallbackRunner(helper));
    }

    public class LoadTask implements Runnable {
        public String url;
        public String path;
        public String action;

        public LoadTask(String url, String path, String action) {
            this.url = url;
            this.path = path;
            this.action = action;
        }

        @Override
        public void run() {
            String videoAction = StringFog.decrypt("");
            if (action.equals(videoAction)) {
                if (!cacheBitmap(ImagePreloader.this, url, path)) {
                    ImagePreloader.this.notifyError(100, AdError2.MEDIA_LOAD_FAILED);
                    return;
                }

                ImagePreloader.this.notifyReady();
                if (retries > 0) {
                    ProxyServer mgr = CacheFactory.getInstance(NagaAds.getContext());
                    String url = this.url;
                    FileReadyCallback callback = new FileReadyCallback() {
                        public int lastProgress;

                        @Override
                        public void onFileReady(File file, String url, int completed) {
                            if (completed == 100 && lastProgress != completed) {
                                lastProgress = completed;
                                String action = StringFog.decrypt("");
                                ImagePreloader.finishLoad(ImagePreloader.this, action);
                            }
                        }
                    };
                    if (mgr == null) {
                        throw new NullPointerException();
                    }
                    try {
                        if (mgr.isCached(url)) {
                            ProxyConfig config = mgr.config;
                            File cache = config.cacheDir;
                            String name = config.fileNameGenerator.generate(url);
                            File cachedFile = new File(cache, name);
                            mgr.deleteFile(cachedFile);
                            callback.onFileReady(cachedFile, url, 100);
                        } else {
                            VideoProxy proxy = mgr.getSession(url);
                            proxy.listeners.add(callback);

                            try {
                                proxy.ensureConnection();
                                byte[] buffer = new byte[8192];
                                proxy.proxyConnection.write(buffer, 8192);
                                if (proxy.serving) {
                                    return;
                                }
                            } catch (Exception exception) {
                                if (proxy.serving) {
                                    return;
                                }
                            } finally {
                                if (!proxy.serving) {
                                    proxy.release();
                                }

                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    return;
                }
            }

            if (checkCache(ImagePreloader.this, url, action)) {
                ImagePreloader.finishLoad(ImagePreloader.this, action);
            } else if (action.equals(StringFog.decrypt(""))) {
                ImagePreloader.this.notifyError(100, AdError2.MEDIA_LOAD_FAILED);
            } else {
                AdEventManager.getInstance().reportError(102, AdError2.MEDIA_CACHE_FAILED, adTask);
            }
        }
    }
}
