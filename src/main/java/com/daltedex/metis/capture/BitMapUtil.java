package com.daltedex.metis.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;

/** Screenshot of the current screen for the sampling upload; {@link #Error} tells why the last one failed. */
public class BitMapUtil {
    public static String Error;

    public static Bitmap getScreenshotBitmapFromActivity(Activity activity) {
        try {
            if (activity == null) {
                Error = "no activity";
                return null;
            }
            View root = activity.getWindow().getDecorView().getRootView();
            if (root.getWidth() <= 0 || root.getHeight() <= 0) {
                Error = "empty window";
                return null;
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.RGB_565);
            root.draw(new Canvas(bitmap));
            return bitmap;
        } catch (Throwable t) {
            Error = t.toString();
            return null;
        }
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
