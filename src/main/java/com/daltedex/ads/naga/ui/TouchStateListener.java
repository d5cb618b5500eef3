package com.daltedex.ads.naga.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records touch positions on every touch without consuming the event.
 */
public class TouchStateListener implements View.OnTouchListener {
    public final RewardOverlayView host;

    public TouchStateListener(RewardOverlayView this$0) {
        host = this$0;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        host.rewardIds = ViewUtils.collectTouchPositions(host, motionEvent);
        // Returning false lets the touch continue to other handlers.
        return false;
    }
}
