package com.bytedance.sdk.adnet.image;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

/** Decoded images kept in memory (an eighth of the heap at most), by a key made of the address and the size. */
public class BitmapCache {
    private final LruCache<String, Bitmap> cache;

    public BitmapCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public Bitmap loadBitmap(String key) {
        return cache.get(key);
    }

    public void saveBitmap(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    public String resolveUrl(String url, int width, int height, ImageView.ScaleType scaleType) {
        return "#W" + width + "#H" + height + "#S" + scaleType.ordinal() + url;
    }
}
