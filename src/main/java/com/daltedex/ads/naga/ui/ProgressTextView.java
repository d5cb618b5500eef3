package com.daltedex.ads.naga.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A call-to-action text that fills from the left with its download progress, in a gradient.
 * It takes the download's states through {@link AppDownloadHandler.ProgressSink}; this base only
 * shows the progress, CtaButton subclasses also change the label.
 */
public class ProgressTextView extends TextView implements AppDownloadHandler.ProgressSink {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int startColor = 0xFF1E88E5;
    public int endColor = 0xFF42A5F5;
    public int progress = 100;
    public CharSequence ctaText;
    public ValueAnimator animator;

    public ProgressTextView(Context context) {
        this(context, null);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (ctaText == null && text != null && text.length() > 0) {
            ctaText = text;
        }
        super.setText(text, type);
    }

    public int getProgress() {
        return progress;
    }

    public void setGradientColors(int start, int end) {
        startColor = start;
        endColor = end;
        invalidate();
    }

    public void setProgress(int percent) {
        if (animator != null) {
            animator.cancel();
        }
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public void setProgressWitnAnim(int percent) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(progress, Math.max(0, Math.min(100, percent)));
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() * progress / 100f;
        if (width > 0) {
            paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
            float radius = getHeight() / 2f;
            rect.set(0, 0, width, getHeight());
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onDownloadStarted() {
        setProgress(0);
    }

    @Override
    public void onDownloadProgress(long bytesWritten, long totalSize) {
        setProgressWitnAnim(NagaUtils.percentOfLong(bytesWritten, totalSize));
    }

    @Override
    public void onDownloadPaused(long bytesWritten, long totalSize) {
        setProgress(NagaUtils.percentOfLong(bytesWritten, totalSize));
    }

    @Override
    public void onDownloadFailed(long bytesWritten, long totalSize) {
        setProgress(100);
    }

    @Override
    public void onDownloadFinished() {
        setProgress(100);
    }

    @Override
    public void onInstalled() {
        setProgress(100);
    }
}
