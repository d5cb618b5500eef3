package com.daltedex.ads.naga.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/** Paints the text it spans with a horizontal gradient between two colours. */
public class GradientSpan extends CharacterStyle implements UpdateAppearance {
    public final int startColor;
    public final int endColor;

    public GradientSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        float width = paint.measureText("M") * 8;
        paint.setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.MIRROR));
    }
}
