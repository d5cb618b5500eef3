package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.widget.FrameLayout;

/** A host container of an ad view that handles a click of its child as its own click. */
public class AdHostLayout extends FrameLayout {
    public AdHostLayout(Context context) {
        super(context);
    }

    public void onChildClicked() {
        performClick();
    }
}
