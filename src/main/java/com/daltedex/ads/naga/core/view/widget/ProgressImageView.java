package com.daltedex.ads.naga.core.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.daltedex.ads.naga.ui.ProgressLevelUpdater;

/**
 * Image view whose ClipDrawable level shows progress in percent; it requires a ClipDrawable
 * source.
 */
public class ProgressImageView extends ImageView {
    public ClipDrawable clipDrawable;

    public ValueAnimator animator;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without a ClipDrawable in the view, clipDrawable stays null and the progress methods
        // will throw.
        findClipDrawable();
    }

    public final void findClipDrawable() {
        Drawable drawable = getDrawable();
        if (drawable instanceof ClipDrawable) {
            clipDrawable = (ClipDrawable) drawable;
            // Starts fully revealed.
            setProgress(100);
        }
    }

    public int getProgress() {
        // Integer division turns level 4250 into 42.
        return clipDrawable.getLevel() / 100;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setProgress(int progress) {
        // Setting progress directly stops any animation running toward an older target.
        clipDrawable.setLevel(progress * 100);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    public void setProgressWithAnim(int progress) {
        // Only increases are animated; decreases are applied at once
        int value = progress * 100;
        if (value > clipDrawable.getLevel()) {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            animator = ValueAnimator.ofInt(clipDrawable.getLevel(),
                    value);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(200);
            animator.addUpdateListener(new ProgressLevelUpdater(this));
            animator.start();
        } else {
            setProgress(progress);
        }
    }
}
