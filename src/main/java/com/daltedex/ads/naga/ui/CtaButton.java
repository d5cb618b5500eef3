package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.util.AttributeSet;

/** A progress CTA whose subclass sets the label for each download state (NativeExpressCtaT0). */
public abstract class CtaButton extends ProgressTextView {

    public CtaButton(Context context) {
        super(context);
    }

    public CtaButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CtaButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
