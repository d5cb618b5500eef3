package com.daltedex.ads.naga.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.valdevan.games.free.merge.building.android.StringFog;

import pl.droidsonroids.gif.GifDrawable;

public class ImageRequest implements Runnable {

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public DrawableHolder request;

    public ImageRequest(DrawableHolder request) {
        this.request = request;
    }

    @Override
    public void run() {

        mainHandler.post(new ImageApplyTask(this));

        Drawable drawable = null;

        try {
            if (request.url != null && request.url.length() > 0) {

                final boolean persistent = request.persistent;
                final String url = request.url;
                final String keyPrefix = StringFog.decrypt("");
                String localPath = null;

                if (persistent && !NagaUtils.diskCacheFor(keyPrefix).contains(url)) {
                    NagaUtils.downloadToDiskCache(url, keyPrefix);
                } else if (!persistent && !NagaUtils.memoryCacheFor(keyPrefix).contains(url)) {
                    NagaUtils.downloadToMemoryCache(url, keyPrefix);
                }

                if (persistent) {
                    localPath = NagaUtils.diskCacheFor(keyPrefix).readText(url);
                } else {
                    localPath = NagaUtils.memoryCacheFor(keyPrefix).readText(url);
                }

                if (localPath != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(localPath, options);

                    String mimeType = options.outMimeType;
                    if (mimeType.contains(StringFog.decrypt(""))) {
                        GifDrawable gifDrawable = new GifDrawable(localPath);
                        drawable = gifDrawable;
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeFile(localPath);

                        if (bitmap != null) {
                            if (request.transformer != null) {
                                bitmap = request.transformer.transform(bitmap);
                            }

                            BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                            drawable = bitmapDrawable;
                        }
                    }
                }
            }

        } catch (Throwable ignore) {

        }

        if (drawable != null) {
            mainHandler.post(new DrawableSetTask(this, drawable));
        } else {
            mainHandler.post(new DrawableLoadTask(this));
        }
    }
}
