package com.daltedex.ads.naga.ui;

import android.graphics.drawable.Drawable;

public class DrawableSetTask implements Runnable {
    public final ImageRequest holder;
    public final Drawable drawable;

    public DrawableSetTask(ImageRequest holder, Drawable drawable) {
        this.holder = holder;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        if (holder.request.target == null) {
            return;
        }

        SoftViewDrawer drawer = holder.request.target;

        if (drawer == null) {
            return;
        }

        if (drawable != null) {
            drawer.setDrawable(drawable);
        }
    }
}
