package com.daltedex.ads.naga.ui;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

public abstract class ScalableTemplateView extends AdPresenter {

    public float scale = 1;

    public ScalableTemplateView(Context context) {
        super(context);
    }

    /**
     * Scales the template to fit the given measure specs; an unspecified (0) spec falls back to the screen size.
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getTemplateAbsoluteWidth() == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (widthMeasureSpec == 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getContext().getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST);
        }
        if (heightMeasureSpec == 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getContext().getResources().getDisplayMetrics().heightPixels, MeasureSpec.AT_MOST);
        }
        int wSize = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        float scale;
        if (wMode == MeasureSpec.AT_MOST && hMode == MeasureSpec.AT_MOST) {
            int relWidth = getTemplateWidth();
            int relHeight = getTemplateHeight();
            float wRatio = (float) wSize / relWidth;
            float hRatio = (float) hSize / relHeight;
            if (wRatio < 1 || hRatio < 1) {
                scale = Math.min(wRatio, hRatio) * ((float) getTemplateWidth() / getTemplateAbsoluteWidth());
            } else {
                scale = (float) getTemplateWidth() / getTemplateAbsoluteWidth();
            }
        } else {
            scale = Math.min((float) wSize / getTemplateAbsoluteWidth(), (float) hSize / getTemplateAbsoluteHeight());
        }

        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt(""));
        if (wMode == MeasureSpec.AT_MOST) {
            sb.append(StringFog.decrypt(""));
        } else if (wMode == MeasureSpec.EXACTLY) {
            sb.append(StringFog.decrypt(""));
        } else {
            sb.append(StringFog.decrypt(""));
        }
        sb.append(" ").append(wSize).append(StringFog.decrypt(""));

        if (hMode == MeasureSpec.AT_MOST) {
            sb.append(StringFog.decrypt(""));
        } else if (hMode == MeasureSpec.EXACTLY) {
            sb.append(StringFog.decrypt(""));
        } else {
            sb.append(StringFog.decrypt(""));
        }
        sb.append(" ").append(hSize).append(StringFog.decrypt("")).append(scale);
        sb.toString();

        if (scale > 0 && scale != 1) {
            float delta = scale / this.scale;
            ViewUtils.scaleView(this, delta);
            this.scale *= delta;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public abstract int getTemplateWidth();

    public abstract int getTemplateHeight();

    public abstract int getTemplateAbsoluteWidth();

    public abstract int getTemplateAbsoluteHeight();
}
