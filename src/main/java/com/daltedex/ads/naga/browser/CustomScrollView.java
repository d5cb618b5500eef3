package com.daltedex.ads.naga.browser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {
    public boolean videoVisible = true;
    public boolean webViewOnTop = true;
    public float lastTouchY;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float evY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = evY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = evY - lastTouchY;
                if (dy < 0) {
                    if (!videoVisible) {
                        return false;
                    }
                } else {
                    if (!webViewOnTop) {
                        return false;
                    }
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setIsVideoVisibility(boolean visible) {
        videoVisible = visible;
    }

    public void setIsWebViewOnTop(boolean top) {
        webViewOnTop = top;
    }
}
