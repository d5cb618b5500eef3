package com.eldedor.android.mediation.impl.tt;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame that holds a draw ad's video view. */
class MediaContainer extends FrameLayout {
    private final DrawFeedMaterial2.DrawFeedMediaHolder holder;
    private final DrawFeedMaterial2 material;

    MediaContainer(DrawFeedMaterial2.DrawFeedMediaHolder holder, Context context, DrawFeedMaterial2 material) {
        super(context);
        this.holder = holder;
        this.material = material;
    }
}
