package com.daltedex.ads.naga.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.ByteArrayOutputStream;

public class BitmapLoadTask extends AsyncTask {
    public BitmapLoadTask.OnBitmapLoadedListener listener;
    public int sampleWidth;
    public boolean blur;

    public BitmapLoadTask(int sampleWidth, boolean blur, BitmapLoadTask.OnBitmapLoadedListener listener) {
        this.listener = listener;
        this.sampleWidth = sampleWidth;
        this.blur = blur;
    }

    @Override
    public Object doInBackground(Object[] params) {
        String[] strings = (String[]) params;
        Bitmap bitmap = null;
        if (strings != null && strings.length >= 2) {
            String videoUrl = strings[0];
            String imageUrl = strings[1];

            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;
                options.inSampleSize = 2;
                if (UrlUtils.isNetworkUrl(imageUrl)) {
                    if (!NagaUtils.memoryCacheFor(StringFog.decrypt("")).contains(imageUrl)) {
                        NagaUtils.downloadToMemoryCache(imageUrl, StringFog.decrypt(""));
                    }

                    byte[] data = NagaUtils.memoryCacheFor(StringFog.decrypt("")).readBytes(imageUrl);
                    if (data != null) {
                        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                    }
                }

                if (bitmap == null && URLUtil.isNetworkUrl(videoUrl)) {
                    if (NagaUtils.memoryCacheFor(StringFog.decrypt("")).contains(videoUrl)) {
                        byte[] data = NagaUtils.memoryCacheFor(StringFog.decrypt("")).readBytes(videoUrl);
                        if (data != null) {
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                        }
                    } else {
                        Bitmap frame = NagaUtils.extractVideoFrame(videoUrl, 990 * this.sampleWidth);
                        if (frame != null) {
                            try {
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                frame.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                NagaUtils.memoryCacheFor(StringFog.decrypt("")).saveBytes(videoUrl, outputStream.toByteArray());
                            } catch (Throwable e) {
                                // caching the frame failed: hand it back as it is
                                return frame;
                            }
                            bitmap = frame;
                        }
                    }
                }

                if (bitmap != null && this.blur) {
                    bitmap = NagaUtils.fastBlur(bitmap, 10);
                }
            } catch (Throwable e) {
            }
        }

        return bitmap;
    }

    @Override
    public void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (!this.isCancelled()) {
            String message = StringFog.decrypt("") + bitmap;
            if (this.listener != null) {
                this.listener.onBitmapLoaded(bitmap);
            }

        }
    }

    public interface OnBitmapLoadedListener {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
