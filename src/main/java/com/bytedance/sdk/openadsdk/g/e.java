package com.bytedance.sdk.openadsdk.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.image.cache.ImageLoader;

/** Loads an image URL into an image view through the SDK's image loader and its cache (image.cache). */
public class e {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final ImageLoader loader;

    private e(Context context) {
        loader = new ImageLoader(com.bytedance.sdk.openadsdk.net.ImageLoader.getInstance(context).getRequestQueue());
    }

    public static e a(Context context) {
        return new e(context);
    }

    public void a(final String url, final ImageView view) {
        loader.loadAsync(url, new ImageLoader.ImageListener() {
            @Override
            public void onDataReady(String dataUrl, byte[] data) {
                final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null) {
                    MAIN.post(() -> view.setImageBitmap(bitmap));
                }
            }

            @Override
            public void onLoadFailed(ImageLoader.ImageResult result) {
            }

            @Override
            public void onLoadStarted() {
            }

            @Override
            public void onResourceReady(ImageLoader.ImageResult result) {
            }
        }, view.getWidth(), view.getHeight(), view.getScaleType());
    }
}
