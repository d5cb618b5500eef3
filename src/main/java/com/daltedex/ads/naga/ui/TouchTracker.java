package com.daltedex.ads.naga.ui;

import android.view.MotionEvent;
import android.view.View;

public class TouchTracker implements View.OnTouchListener {
    public final AdViewHost owner;

    public final View view;

    public TouchTracker(AdViewHost owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.indices = ViewUtils.collectTouchPositions(view, event);
        return false;
    }
}
