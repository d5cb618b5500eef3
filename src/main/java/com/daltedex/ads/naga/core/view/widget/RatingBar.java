package com.daltedex.ads.naga.core.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.daltedex.ads.naga.ui.ImageAssets;

/**
 * Draws starCount stars of full height, spaced evenly across the width, filling them up to a
 * possibly fractional rating.
 */
public class RatingBar extends View {
    public Bitmap fullStar;
    public Bitmap emptyStar;
    public int starCount = 5;
    public Paint paint;
    public Rect starRect;
    public Rect sourceRect;
    public Rect destRect;
    public float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        starRect = new Rect();
        sourceRect = new Rect();
        destRect = new Rect();

        fullStar = ImageAssets.starFilled.getBitmap();
        this.emptyStar = ImageAssets.starEmpty.getBitmap();
    }

    public void setTint(int color) {
        // SRC_IN tints both star bitmaps with the color while keeping their shape.
        this.paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A count of zero or less draws nothing.
        if (starCount <= 0) {
            return;
        }

        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        final int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // With one star this divides by zero. For example, width 100, height 16 and five stars
        // leave a gap of (100 - 80) / 4 = 5 px.
        final int space = (width - starCount * height) / (starCount - 1);

        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        starRect.set(0, 0, height, height);
        for (int i = 0; i < starCount; i++) {
            // An empty star is drawn under each star not fully covered, so a partly filled star
            // shows its outline beyond the fill.
            if (emptyStar != null && i + 1 > rating) {
                sourceRect.set(0, 0, emptyStar.getWidth(), emptyStar.getHeight());
                destRect.set(starRect);
                canvas.drawBitmap(emptyStar, sourceRect, destRect, paint);
            }
            // A fractional rating draws only the matching left part of the full star
            if (fullStar != null && i < rating) {
                float scale = rating - i;
                // Stars wholly below the rating use scale 1; for rating 3.5, the fourth star gets
                // 0.5, drawing its left half.
                scale = scale > 1 ? 1 : scale;
                sourceRect.set(0, 0, (int) (fullStar.getWidth() * scale), fullStar.getHeight());
                destRect.set(starRect.left, starRect.top, starRect.left + (int) (starRect.width() * scale), starRect.bottom);
                canvas.drawBitmap(fullStar, sourceRect, destRect, paint);
            }
            starRect.offset(starRect.width() + space, 0);
        }
        canvas.restore();
    }

    public void setRating(float rating) {
        // An unchanged rating skips the redraw.
        if (this.rating == rating) {
            return;
        }
        this.rating = rating;
        postInvalidate();
    }
}
