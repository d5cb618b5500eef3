package com.daltedex.ads.naga.ui;

import android.view.MotionEvent;
import android.view.View;

public class TouchTracker2 implements View.OnTouchListener {
    public final RewardAdView host;

    public TouchTracker2(RewardAdView view) {
        host = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        host.touchPoints = ViewUtils.collectTouchPositions(host.bottomBar, event);
        return false;
    }
}
