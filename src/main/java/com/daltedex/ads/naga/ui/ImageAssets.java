package com.daltedex.ads.naga.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * The SDK's built-in icons. Each is a plain placeholder: one solid shape in a colour of its own
 * (controls in grey/white, sound on green and off red, stars yellow/grey), made once on first use.
 */
public final class ImageAssets {
    public static final Asset closeIcon = new Asset(0xFF9E9E9E, true);
    public static final Asset toastCloseIcon = new Asset(0xFFBDBDBD, true);
    public static final Asset replay = new Asset(0xFFFFFFFF, true);
    public static final Asset idleIconA = new Asset(0xFFFFFFFF, true);
    public static final Asset idleIconB = new Asset(0xFFE0E0E0, true);
    public static final Asset idleIconC = new Asset(0xFFBDBDBD, true);
    public static final Asset activeImage = new Asset(0x661E88E5, false);
    public static final Asset idleImage = new Asset(0x66000000, false);
    public static final Asset seekThumb = new Asset(0xFFFFFFFF, true);
    public static final Asset VOLUME_ON = new Asset(0xFF43A047, true);
    public static final Asset VOLUME_OFF = new Asset(0xFFE53935, true);
    public static final Asset SOUND_ON = VOLUME_ON;
    public static final Asset SOUND_OFF = VOLUME_OFF;
    public static final Asset SOUND_ON_ICON = VOLUME_ON;
    public static final Asset SOUND_OFF_ICON = VOLUME_OFF;
    public static final Asset openVolumeIcon = VOLUME_ON;
    public static final Asset closeVolumeIcon = VOLUME_OFF;
    public static final Asset starFilled = new Asset(0xFFFFC107, true);
    public static final Asset starEmpty = new Asset(0xFFBDBDBD, true);
    public static final Asset adLogo = new Asset(0xFF1E88E5, false);

    private ImageAssets() {
    }

    public static final class Asset {
        private static final int SIZE = 48;
        private final int color;
        private final boolean round;
        private Bitmap bitmap;

        Asset(int color, boolean round) {
            this.color = color;
            this.round = round;
        }

        public synchronized Bitmap getBitmap() {
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
                if (round) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setColor(color);
                    new Canvas(bitmap).drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
                } else {
                    bitmap.eraseColor(color);
                }
            }
            return bitmap;
        }
    }
}
