package com.bytedance.sdk.openadsdk.core.click;

import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.a.c;

/**
 * Records the touch on an ad view (down and up points and times, tool, device, source, each pointer's pressure)
 * and turns a click into onClick(view, x, y, width, height) with the point where the touch went up.
 */
public abstract class BaseClickView implements View.OnClickListener, View.OnTouchListener {
    protected float downX;
    protected float downY;
    protected float upX;
    protected float upY;
    protected long downTime;
    protected long upTime;
    protected int toolType;
    protected int deviceId;
    protected int inputSource;
    protected final SparseArray<c.a> touchPoints = new SparseArray<>();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchPoints.clear();
                downX = event.getRawX();
                downY = event.getRawY();
                downTime = System.currentTimeMillis();
                toolType = event.getToolType(0);
                deviceId = event.getDeviceId();
                inputSource = event.getSource();
                break;
            case MotionEvent.ACTION_UP:
                upX = event.getRawX();
                upY = event.getRawY();
                upTime = System.currentTimeMillis();
                break;
            default:
                break;
        }
        touchPoints.put(event.getPointerId(event.getActionIndex()), new c.a(event.getPressure(), event.getSize(),
                event.getToolType(event.getActionIndex()), System.currentTimeMillis()));
        return false;
    }

    @Override
    public void onClick(View v) {
        onClick(v, (int) upX, (int) upY, v.getWidth(), v.getHeight());
    }

    public abstract void onClick(View v, int x, int y, int width, int height);
}
