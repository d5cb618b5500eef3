package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/** A row of star marks: filled ones, then empty ones; {@link #a()} draws them with the set size and padding. */
public class TTRatingBar extends LinearLayout {
    private int emptyNum;
    private int fillNum;
    private int imageWidth;
    private int imageHeight;
    private int imagePadding;

    public TTRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStarEmptyNum(int emptyNum) {
        this.emptyNum = emptyNum;
    }

    public void setStarFillNum(int fillNum) {
        this.fillNum = fillNum;
    }

    public void setStarImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setStarImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setStarImagePadding(int imagePadding) {
        this.imagePadding = imagePadding;
    }

    public void a() {
        removeAllViews();
        for (int i = 0; i < fillNum + emptyNum; i++) {
            GradientDrawable star = new GradientDrawable();
            star.setShape(GradientDrawable.OVAL);
            star.setColor(i < fillNum ? Color.parseColor("#FFB400") : Color.parseColor("#D8D8D8"));
            ImageView view = new ImageView(getContext());
            view.setImageDrawable(star);
            LayoutParams params = new LayoutParams(imageWidth, imageHeight);
            params.rightMargin = imagePadding;
            addView(view, params);
        }
    }
}
