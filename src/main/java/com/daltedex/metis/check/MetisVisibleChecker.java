package com.daltedex.metis.check;

import android.view.View;
import android.view.ViewGroup;

/**
 * Checks that an ad card is really on screen. Result 0 means visible; otherwise the first fault found:
 * 1 not attached or not shown, 2 no size, 3 fewer than {@code minVisibleChildren} visible children.
 */
public class MetisVisibleChecker {

    public static int checkViewResult(ViewGroup view, int minVisibleChildren) {
        if (view == null || !view.isShown()) {
            return 1;
        }
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return 2;
        }
        int visible = 0;
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && child.getWidth() > 0 && child.getHeight() > 0) {
                visible++;
            }
        }
        return visible < minVisibleChildren ? 3 : 0;
    }
}
