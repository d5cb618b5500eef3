package com.daltedex.ads.naga.ui;

import android.view.MotionEvent;
import android.view.View;

import com.daltedex.ads.naga.core.view.reward.EndCardView;

/**
 * Consumes every touch, so views it is set on pass no touch events on.
 */
public class TouchBlocker implements View.OnTouchListener {
    public TouchBlocker(EndCardView endCardView) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
