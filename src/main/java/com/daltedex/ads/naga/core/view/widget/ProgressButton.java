package com.daltedex.ads.naga.core.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import com.daltedex.ads.naga.ui.NagaUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Button that fills from the start edge as a download-style progress goes from 0 to 100, then
 * shows a solid background.
 */
public class ProgressButton extends AppCompatButton {
    public static final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    public GradientDrawable progressBackground;
    public GradientDrawable normalBackground;
    public ClipDrawable progressDrawable;
    /**
     * Once true, progress updates are ignored and onDraw stops painting the clip drawable.
     */
    public boolean finished;
    public ValueAnimator animator;
    public int progressTextColor;
    public float cornerRadius;
    public int progress;

    public ProgressButton(Context context) {
        super(context);
        init();
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        normalBackground = new GradientDrawable();
        progressBackground = new GradientDrawable();
        // The clip drawable reveals progressBackground horizontally from the start edge.
        progressDrawable = new ClipDrawable(progressBackground, Gravity.START, ClipDrawable.HORIZONTAL);
        finished = false;
    }

    public void showNormalBackground() {
        finished = true;
        setBackgroundCompat(normalBackground);
    }

    public void showProgressBackground() {
        finished = true;
        setBackgroundCompat(progressBackground);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (progress >= 0 && progress <= 100 && !finished) {
            progressDrawable.setBounds(0, 0, getWidth(), getHeight());
            // ClipDrawable levels run 0 to 10000, so progress 42 gives level 4200.
            progressDrawable.setLevel(progress * 100);
            progressDrawable.draw(canvas);
            if (progress == 100) {
                // Reaching 100 locks the button into its finished state on the first draw at that
                // value.
                showProgressBackground();
            }
        }
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        GradientDrawable shape = new GradientDrawable();
        // cornerRadius is treated here as dp, but setCornerRadius passes the same value to the
        // drawables unconverted.
        shape.setCornerRadius(NagaUtils.dpToPxRounded(cornerRadius, getContext()));
        shape.setColor(color);
        setBackgroundCompat(shape);
    }

    public void setCornerRadius(float radius) {
        this.cornerRadius = radius;
        progressBackground.setCornerRadius(radius);
        normalBackground.setCornerRadius(radius);
    }

    public void setProgress(int progress) {
        if (finished) {
            return;
        }
        // A running animation is cancelled, with listeners removed first, so stale values cannot
        // overwrite the new progress.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Equal or lower values are applied at once; only increases animate, over 80 ms.
        if (progress <= this.progress) {
            setVisualProgress(progress);
            return;
        }
        animator = ValueAnimator.ofInt(this.progress, progress);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                setVisualProgress(value);
            }
        });
        animator.setDuration(80);
        animator.setInterpolator(interpolator);
        animator.start();
    }

    public void setProgressColor(int color) {
        progressBackground.setColor(color);
    }

    public void setProgressColors(int[] colors) {
        progressBackground.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        progressBackground.setColors(colors);
    }

    public void setProgressTextColor(int color) {
        progressTextColor = color;
    }

    public void setVisualProgress(int progress) {
        if (finished) {
            return;
        }
        this.progress = progress;
        // The label is the number followed by a fixed suffix.
        setText(progress + StringFog.decrypt("HA=="));
        setTextColor(progressTextColor);
        postInvalidate();
    }

    private void setBackgroundCompat(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }
}
