package com.daltedex.ads.naga.ui;

import android.graphics.drawable.Drawable;

public class DrawableLoadTask implements Runnable {
    public final ImageRequest task;

    public DrawableLoadTask(ImageRequest imageLoadTask) {
        task = imageLoadTask;
    }

    @Override
    public void run() {
        DrawableHolder holder = task.request;
        if (holder != null) {
            SoftViewDrawer d = holder.target;
            Drawable drawable = holder.errorDrawable;
            if (d != null && drawable != null) {
                d.setDrawable(drawable);
            }
        }
    }
}
