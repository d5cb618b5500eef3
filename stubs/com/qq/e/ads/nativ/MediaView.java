package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the GDT ad SDK's video container (the SDK's player is not rebuilt). */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
