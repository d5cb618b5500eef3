package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ImageLoader {
    public String url;
    public Drawable placeholder;
    public Drawable errorDrawable;
    public ImageCallback callback;
    public Context context;
    public SoftViewDrawer target;
    public boolean loaded;
    /** Keep the image in the disk cache rather than the memory cache. */
    public boolean persistent;

    public ImageLoader(Context context){
        this.context = context;
    }

    public void load(View view){
        this.target = new SoftViewDrawer(view);
        DrawableHolder drawableHolder = new DrawableHolder(this);
        ImageRequest request = new ImageRequest(drawableHolder);
        AdConfig.DEFAULT.execute(request);
    }

}
