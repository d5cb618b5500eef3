package com.bytedance.sdk.openadsdk.core.widget;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Paints a view's background as a rounded shape from a {@link a} description. */
public class c {
    public static void a(View view, a style) {
        if (view == null || style == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(style.shape);
        if (style.colors != null && style.colors.length > 1) {
            drawable.setColors(style.colors);
        } else {
            drawable.setColor(style.color);
        }
        drawable.setCornerRadius(style.radius);
        if (style.strokeWidth > 0) {
            drawable.setStroke(style.strokeWidth, style.strokeColor);
        }
        view.setBackground(drawable);
    }

    /** a(int) fill colour, b(int) stroke colour, a(int[]) gradient colours, c(int) corner radius, d(int) shape, e(int) stroke width. */
    public static class a {
        int color;
        int strokeColor;
        int[] colors;
        int radius;
        int shape = GradientDrawable.RECTANGLE;
        int strokeWidth;

        public a a(int color) {
            this.color = color;
            return this;
        }

        public a b(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public a a(int[] colors) {
            this.colors = colors;
            return this;
        }

        public a c(int radius) {
            this.radius = radius;
            return this;
        }

        public a d(int shape) {
            this.shape = shape;
            return this;
        }

        public a e(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }
    }
}
