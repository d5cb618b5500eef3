package com.daltedex.ads.naga.core.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daltedex.ads.naga.R;

/**
 * Frame that clips its children to a rounded rectangle, using per-corner radii when set, otherwise
 * one uniform radius.
 */
public class NagaRoundLayout extends FrameLayout {
    public float radius;
    public float[] radii;
    public RectF bounds;
    public Path clipPath;

    public NagaRoundLayout(Context context) {
        // The chained constructor already calls initAttributes, so it runs two or three times;
        // each run resets radii and the path.
        this(context, null);
        initAttributes(null);
    }

    public NagaRoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(attrs);
    }

    public NagaRoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public final void initAttributes(AttributeSet attrs) {
        bounds = new RectF();
        clipPath = new Path();
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.NagaRoundLayout);
        radius = array.getDimensionPixelSize(R.styleable.NagaRoundLayout_radius, 0);
        array.recycle();
        radii = null;
        clipPath.reset();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip path is rebuilt lazily after any radius change
        if (clipPath.isEmpty()) {
            // Bounds are read at draw time, so the path reflects the size of that draw.
            bounds.set(0, 0, getWidth(), getHeight());

            if (radii != null) {
                clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
            } else if (radius > 0) {
                clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            }
        }
        if (!clipPath.isEmpty()) {
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    public float getRedius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        radii = null;
        clipPath.reset();
        postInvalidate();
    }

    /**
     * radii must hold eight values, x and y for each corner; it replaces any uniform radius.
     */
    public void setRadii(float[] radii) {
        this.radius = 0;
        this.radii = radii;
        clipPath.reset();
        postInvalidate();
    }
}
