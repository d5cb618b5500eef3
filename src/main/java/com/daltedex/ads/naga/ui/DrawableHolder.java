package com.daltedex.ads.naga.ui;

import android.graphics.drawable.Drawable;

/** What one image load of an ImageLoader needs: the URL, where to show it and the fallbacks. */
public class DrawableHolder {
    public final String url;
    /** Keep the image in the disk cache rather than the memory cache. */
    public boolean persistent;
    public BitmapTransform transformer;
    public final SoftViewDrawer target;
    /** Shown while loading. */
    public final Drawable drawable;
    /** Shown when the load fails. */
    public final Drawable errorDrawable;

    public DrawableHolder(ImageLoader loader) {
        this.url = loader.url;
        this.target = loader.target;
        this.drawable = loader.placeholder;
        this.errorDrawable = loader.errorDrawable;
        this.persistent = loader.persistent;
    }
}
