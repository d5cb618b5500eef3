package com.bytedance.sdk.openadsdk.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import com.bytedance.sdk.openadsdk.executor.ExecutorManager;

/** Loads an image URL into an image view off the main thread . */
public class e {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static e a(Context context) {
        return new e();
    }

    public void a(final String url, final ImageView view) {
        ExecutorManager.getInstance().postBackground(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url);
                if (bitmap != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        }, 5);
    }

    private static Bitmap load(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
