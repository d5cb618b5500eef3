package com.daltedex.ads.naga.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.daltedex.ads.naga.R;

public class RingProgressView extends View {
  public int centerX;
  public int centerY;
  public Paint fillPaint;
  public Paint strokePaint;
  public Paint ringPaint;

  public Context context;

  public int level;
  public int radius;
  public int ringWidth = 15;
  public int ringAlpha = 153;
  public ValueAnimator animator;

  public RingProgressView(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    this.context = context;
    int fillColor = 0x00;
    int ringColor = this.getResources().getColor(R.color.__naga__ringColor);

    this.radius = NagaUtils.dpToPxRounded(0, context);

    this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(fillColor);
    fillPaint.setAntiAlias(true);

    this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(ringColor);
    strokePaint.setAntiAlias(true);

    this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    ringPaint.setStyle(Paint.Style.FILL);
    ringPaint.setColor(ringColor);
    ringPaint.setAntiAlias(true);

    this.setWillNotDraw(false);
    this.setVisibility(View.INVISIBLE);
  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    int width = this.getMeasuredWidth();
    int height = this.getMeasuredHeight();
    this.centerX = width / 2;
    this.centerY = height / 2;
  }

  public void animateRadius(int lastValue, int newValue, long duration, Animator.AnimatorListener animatorListener) {
    if (this.animator != null) {
      this.animator.removeAllListeners();
      this.animator.cancel();
      this.animator = null;
    }
    this.animator = ValueAnimator.ofInt(lastValue, newValue);
    this.animator.setInterpolator(new DecelerateInterpolator());
    this.animator.setRepeatCount(-1);
    this.animator.setDuration(duration);
    this.animator.addListener(animatorListener);
    this.animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator updatedAnimation) {
        try {
          RingProgressView ringView = RingProgressView.this;
          int value = (Integer) updatedAnimation.getAnimatedValue();
          if (ringView.level == value) {
            return;
          }

          ringView.level = value;
          if (ringView.level == 0) {
            ringView.setVisibility(INVISIBLE);
          } else {
            ringView.setVisibility(VISIBLE);
            ringView.ringAlpha = (int) (255 * (0.6 - ringView.level / 20.0f));
            ringView.radius = NagaUtils.dpToPxRounded(ringView.level, ringView.context);
            ringView.ringWidth = 10 - ringView.level;
          }
          ringView.invalidate();
        } catch (Throwable e) {
          ;
        }
      }
    });

    this.animator.start();
  }

  public void cancelAnimation() {
    if (this.animator != null) {
      this.setVisibility(View.INVISIBLE);
      this.animator.removeAllListeners();
      this.animator.cancel();
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // fill
    canvas.drawCircle(this.centerX, this.centerY, this.radius, this.fillPaint);

    // ring
    if (this.radius == 0) {
      this.strokePaint.setStyle(Paint.Style.FILL);
    } else {
      this.strokePaint.setStyle(Paint.Style.STROKE);
    }

    this.strokePaint.setStrokeWidth(this.ringWidth);
    this.strokePaint.setAlpha(150);
    canvas.drawCircle(this.centerX, this.centerY, this.radius + this.ringWidth, this.strokePaint);

    this.ringPaint.setStrokeWidth(2*(10 - this.ringWidth));
    this.ringPaint.setAlpha(this.ringAlpha);

    canvas.drawCircle(this.centerX, this.centerY, this.radius + 3*(15 - this.ringWidth),
        this.ringPaint);

  }
}
