package com.daltedex.ads.naga.ui;

import android.view.MotionEvent;
import android.view.View;

public class TouchTracker3 implements View.OnTouchListener {

    public final AdPresenter2 owner;

    public TouchTracker3(AdPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        owner.touchPoints = ViewUtils.collectTouchPositions(owner.endCardContainer, event);
        return false;
    }
}
