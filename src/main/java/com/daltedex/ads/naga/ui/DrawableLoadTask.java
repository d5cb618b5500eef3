package com.daltedex.ads.naga.ui;

import android.graphics.drawable.Drawable;

public class DrawableLoadTask implements Runnable {
    public final ImageRequest task;

    public DrawableLoadTask(ImageRequest imageLoadTask) {
        task = imageLoadTask;
    }

    @Override
    public void run() {
        DrawableHolder holder = task.holder;
        if (holder != null) {
            SoftViewDrawer d = holder.drawer;
            Drawable drawable = holder.drawable;
            if (d != null && drawable != null) {
                d.setDrawable(drawable);
            }
        }
    }
}
