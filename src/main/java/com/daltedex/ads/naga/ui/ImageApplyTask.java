package com.daltedex.ads.naga.ui;

import android.graphics.drawable.Drawable;

public class ImageApplyTask implements Runnable {
    public final ImageRequest imageHolder;

    public ImageApplyTask(ImageRequest imageHolder) {
        this.imageHolder = imageHolder;
    }

    @Override
    public void run() {
        DrawableHolder result = imageHolder.request;
        // Hand the drawable to its target only when both are present.
        if (result != null && result.target != null) {
            Drawable drawable = result.drawable;
            if (drawable != null) {
                result.target.setDrawable(drawable);
            }
        }
    }
}
