package com.daltedex.ads.naga.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public class SoftViewDrawer {
    public final SoftReference<View> viewRef;

    public SoftViewDrawer(View view) {
        viewRef = new SoftReference<>(view);
    }

    public final void setDrawable(Drawable drawable) {
        View target = viewRef.get();
        if (target instanceof ImageView) {
            ((ImageView) target).setImageDrawable(drawable);
        } else if (target != null) {
            target.setBackgroundDrawable(drawable);
        }
    }
}
