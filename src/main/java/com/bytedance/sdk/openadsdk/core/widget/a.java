package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The loading dialog a video screen shows while it waits (dismissed when the end card shows). */
public class a extends Dialog {
    public a(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
