package com.bytedance.sdk.openadsdk.component.reward.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A short message over the video screen (after a dislike), hidden again after two seconds. */
public class RewardDislikeToast extends FrameLayout {
    private final TextView text;
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            a();
        }
    };

    public RewardDislikeToast(Context context) {
        super(context);
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0xCC000000);
        text.setPadding(24, 16, 24, 16);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void a(String message) {
        removeCallbacks(hide);
        text.setText(message);
        setVisibility(VISIBLE);
        postDelayed(hide, 2000);
    }

    public void a() {
        setVisibility(GONE);
    }

    public void b() {
        removeCallbacks(hide);
    }
}
