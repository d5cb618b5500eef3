package com.daltedex.ads.naga.ui;

import android.view.MotionEvent;
import android.view.View;

/** Records where the notice of a rewarded ad is touched; the click reports these positions. */
public class NoticeTouchListener implements View.OnTouchListener {
    public final AdClickLayout notice;

    public NoticeTouchListener(AdClickLayout notice) {
        this.notice = notice;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        notice.clickTypes = ViewUtils.collectTouchPositions(notice, event);
        return false;
    }
}
