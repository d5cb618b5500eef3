package com.valdevan.games.android.common.base.ad.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 边框跑马灯动画
 */
public class BannerAnimView extends View {
    private Paint mPaint;
    private Path mDstPathOne;
    private Path mDstPathTwo;
    private PathMeasure mPathMeasure;
    private ValueAnimator mAnimator;
    private float[][] mPosition;
    private boolean mAnimRunning = false;
    private boolean mHasInitSize = false;
    private float mPathLength;
    private float mStartOfDstPathOne;
    private float mStartOfDstPathTwo;
    private float SPACE = dp2px(2);
    private float RADIUS = dp2px(8);
    private float MIN_LENGTH, MAX_LENGTH;
    private int[] COLORS = {Color.parseColor(StringFog.decrypt("")), Color.parseColor(StringFog.decrypt(""))};

    public BannerAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp2px(float dpVal) {
        return (int) (dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        refreshMarquee(w, h);
        mHasInitSize = true;
        if (mAnimRunning && mAnimator == null) {
            startMarquee();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mAnimRunning || !mHasInitSize) return;
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(mDstPathOne, mPaint);
        canvas.drawPath(mDstPathTwo, mPaint);

        if (RADIUS != 0) {
            mPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < 4; i++) {
                canvas.drawCircle(mPosition[i][0], mPosition[i][1], SPACE, mPaint);
            }
        }
    }

    private void refreshMarquee(int w, int h) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(SPACE * 2);
        mDstPathOne = new Path();
        mDstPathTwo = new Path();
        mPosition = new float[4][2];

        Path path = new Path();
        path.moveTo(SPACE + RADIUS, SPACE);
        path.lineTo(w - RADIUS - SPACE, SPACE);
        path.quadTo(w - SPACE, SPACE, w - SPACE, SPACE + RADIUS);
        path.lineTo(w - SPACE, h - SPACE - RADIUS);
        path.quadTo(w - SPACE, h - SPACE, w - SPACE - RADIUS, h - SPACE);
        path.lineTo(SPACE + RADIUS, h - SPACE);
        path.quadTo(SPACE, h - SPACE, SPACE, h - SPACE - RADIUS);
        path.lineTo(SPACE, SPACE + RADIUS);
        path.quadTo(SPACE, SPACE, SPACE + RADIUS, SPACE);

        PathMeasure pathMeasure = new PathMeasure(path, false);
        mPathLength = pathMeasure.getLength();
        mStartOfDstPathOne = mPathLength - h / 2;
        mStartOfDstPathTwo = mPathLength / 2 - h / 2;

        MIN_LENGTH = dp2px(10);
        MAX_LENGTH = w + h / 3 - 4 * SPACE;

        path.lineTo(w - SPACE - RADIUS, SPACE);
        path.quadTo(w - SPACE, SPACE, w - SPACE, SPACE + RADIUS);
        path.lineTo(w - SPACE, h - SPACE - RADIUS);

        mPathMeasure = new PathMeasure(path, false);
        LinearGradient gradient = new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP);
        mPaint.setShader(gradient);
    }

    public void startAnim() {
        if (mAnimRunning) return;
        if (mHasInitSize) {
            startMarquee();
        }
        mAnimRunning = true;
    }

    private void startMarquee() {
        mAnimator = ValueAnimator.ofFloat(MIN_LENGTH, MAX_LENGTH, MIN_LENGTH);
        mAnimator.setDuration(2500);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                mDstPathOne.reset();
                mDstPathTwo.reset();

                float start = (mPathLength * animation.getAnimatedFraction() + mStartOfDstPathOne) % mPathLength;
                float stop = start - value;

                if (stop < 0) {
                    stop = stop + mPathLength;
                    start = stop + value;
                }
                mPathMeasure.getSegment(stop, start, mDstPathOne, true);

                if (RADIUS != 0) {
                    mPathMeasure.getPosTan(stop, mPosition[0], null);
                    mPathMeasure.getPosTan(start, mPosition[1], null);
                }

                start = (mPathLength * animation.getAnimatedFraction() + mStartOfDstPathTwo) % mPathLength;
                stop = start - value;

                if (stop < 0) {
                    stop = stop + mPathLength;
                    start = stop + value;
                }
                mPathMeasure.getSegment(stop, start, mDstPathTwo, true);

                if (RADIUS != 0) {
                    mPathMeasure.getPosTan(stop, mPosition[2], null);
                    mPathMeasure.getPosTan(start, mPosition[3], null);
                }
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void cancelAnim() {
        if (!mAnimRunning) return;
        mAnimRunning = false;
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        post(() -> cancelAnim());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(() -> startAnim());
    }
}
