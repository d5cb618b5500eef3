package com.daltedex.ads.naga.ui;

import android.view.MotionEvent;
import android.view.View;

import com.daltedex.ads.naga.core.view.reward.EndCardView;

/**
 * 底板点击屏蔽器
 */
public class ConsumeTouchListener implements View.OnTouchListener {
    /**
     * Keeps no reference to the end card; it only exists to swallow touches.
     */
    public ConsumeTouchListener(final EndCardView this$0) {
    }

    // 消费所有事件.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every event, so no touch reaches the views below.
        return true;
    }
}
