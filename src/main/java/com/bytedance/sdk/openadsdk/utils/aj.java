package com.bytedance.sdk.openadsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/** View and screen helpers of the video screens (each takes a missing view quietly). */
public class aj {
    public static void a(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void a(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** Sets a click listener on the view; the description names it for accessibility. */
    public static void a(View view, View.OnClickListener listener, String description) {
        if (view != null) {
            view.setOnClickListener(listener);
            view.setContentDescription(description);
        }
    }

    public static void a(View view, View.OnTouchListener listener, String description) {
        if (view != null) {
            view.setOnTouchListener(listener);
        }
    }

    /** dp to px. */
    public static float a(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int c(Context context, float dp) {
        return (int) (a(context, dp) + 0.5f);
    }

    /** px to dp. */
    public static float b(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Screen width in px. */
    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int d(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int g(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int h(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
