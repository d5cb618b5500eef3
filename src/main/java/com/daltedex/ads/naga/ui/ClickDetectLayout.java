package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.view.MotionEvent;

public class ClickDetectLayout extends BaseWebView {

    public OnClickDetector clickDetector;

    public ClickDetectLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_UP:
                if(clickDetector != null) {
                    clickDetector.onActionUp();
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    public void setOnClickDetector(OnClickDetector clickDetector) {
        this.clickDetector = clickDetector;
    }

    public interface OnClickDetector {

        void onActionUp();

    }
}
