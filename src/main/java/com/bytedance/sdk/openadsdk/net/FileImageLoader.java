package com.bytedance.sdk.openadsdk.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.AdNetManager;
import com.bytedance.sdk.adnet.image.BitmapCache;
import com.bytedance.sdk.openadsdk.cache2.FileCacheHandler;
import com.bytedance.sdk.openadsdk.cache2.SizeLimitTrimmer;
import com.bytedance.sdk.openadsdk.core.AdManager;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.bytedance.sdk.openadsdk.utils.Md5Utils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.WeakHashMap;

class FileImageLoader extends BitmapCache {
    private static String cacheDir;
    private WeakHashMap<String, String> keyCache;
    private final FileCacheHandler cacheTracker;

    private FileImageLoader() {
        super();
        keyCache = new WeakHashMap<>();
        cacheTracker = new SizeLimitTrimmer();
    }

    public static FileImageLoader create() {
        return new FileImageLoader();
    }

    @Override
    public Bitmap loadBitmap(String resolvedUrl) {
        Bitmap bitmap = super.loadBitmap(resolvedUrl);
        if (bitmap == null) {
            File cacheFile = new File(getCacheDir(), resolvedUrl);
            if (cacheFile.exists()) {
                FileInputStream in = null;
                try {
                    in = new FileInputStream(cacheFile);
                    bitmap = BitmapFactory.decodeFileDescriptor(in.getFD(), null, null);
                    if (bitmap != null) {
                        super.saveBitmap(resolvedUrl, bitmap);
                    }
                } catch (Throwable e) {
                    Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""), e);
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException e) {
                        /* Don't care */
                    }
                }
            }
        }
        return bitmap;
    }

    @Override
    public void saveBitmap(String key, Bitmap bitmap) {
        if (bitmap == null) return;

        super.saveBitmap(key, bitmap);
        File cacheFile = new File(getCacheDir(), key);
        if (cacheFile.exists() && cacheFile.isFile() && cacheFile.length() > 0) {
            // already exists.
            return;
        }

        File tmpFile = new File(cacheFile + StringFog.decrypt(""));
        tmpFile.delete();

        FileOutputStream out = null;
        try {
            tmpFile.createNewFile();
            out = new FileOutputStream(tmpFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();

            if (tmpFile.exists() && tmpFile.length() > 0) {
                tmpFile.renameTo(cacheFile);
            }
            cacheTracker.trimAsync(cacheFile);
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""), e);

            // remove broken files.
            tmpFile.delete();
            cacheFile.delete();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                /* Don't care */
            }
        }
    }

    @Override
    public String resolveUrl(String url, int targetSizeW, int targetSizeH, ImageView.ScaleType type) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        final String mapUrl = keyCache.get(url);
        if (!TextUtils.isEmpty(mapUrl)) {
            return mapUrl;
        }
        final String r = Md5Utils.md5(url);
        keyCache.put(url, r);
        return r;
    }

    private static String getCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            final File cache = new File(AdNetManager.getCachePath(AdManager.getContext()), StringFog.decrypt(""));
            cache.mkdirs();
            cacheDir = cache.getAbsolutePath();
        }
        return cacheDir;
    }
}
