package com.daltedex.tark.windmill.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;

import com.valdevan.games.free.merge.building.android.StringFog;

public class RainDropFactory {

    static int[] colors = {Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
            Color.parseColor(StringFog.decrypt("")),
    };

    public static Bitmap randomBitmap(Bitmap original, int size, int color) {
        if (original == null) {
            return null;
        }
        if (original.getConfig() == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, original.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(original, null, new Rect(0, 0, size, size), paint);
        return bitmap;
    }

    public static RainDrop createDropLook(int width, int height, Bitmap source) {
        final RainDrop rainDrop = new RainDrop();
        if (source == null) {
            throw new NullPointerException(StringFog.decrypt(""));
        }
        int size = (int) ((Math.random() * 0.1 + 0.03f) * width);
        rainDrop.setWidth(size);
        rainDrop.setHeight(size);
        rainDrop.setX((float) Math.random() * (width - rainDrop.getWidth()));
        rainDrop.setY((float) Math.random() * (height - rainDrop.getHeight()));
        rainDrop.setSpeed((float) ((Math.random() * 0.01 + 0.002) * height));
        rainDrop.setRotation((float) Math.random() * 180 - 90);
        rainDrop.setRotationSpeed((float) Math.random() * 4 - 2);
        rainDrop.setBitmap(randomBitmap(source, size, colors[(int) (Math.random() * colors.length)]));
        return rainDrop;
    }
}
