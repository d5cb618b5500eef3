package com.daltedex.metis.oms;

import android.graphics.Rect;
import android.view.View;

/** Size and on-screen position of a view, and how much of it the display shows. */
public class ViewMeasure {
    public int width;
    public int height;
    public int x;
    public int y;

    public static ViewMeasure create(View view) {
        ViewMeasure measure = new ViewMeasure();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        measure.x = location[0];
        measure.y = location[1];
        measure.width = view.getWidth();
        measure.height = view.getHeight();
        return measure;
    }

    /** @return the percentage (0-100) of the view's area that is visible on the display. */
    public static int getViewPercentInDisplay(View view) {
        long area = (long) view.getWidth() * view.getHeight();
        Rect visible = new Rect();
        if (area <= 0 || !view.isShown() || !view.getGlobalVisibleRect(visible)) {
            return 0;
        }
        return (int) Math.min(100, (long) visible.width() * visible.height() * 100 / area);
    }
}
