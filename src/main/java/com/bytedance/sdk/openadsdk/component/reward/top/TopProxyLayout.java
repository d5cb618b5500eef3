package com.bytedance.sdk.openadsdk.component.reward.top;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.d.k;

/** The top bar of a video screen: countdown, sound, dislike and skip, each shown or hidden by the screen. */
public class TopProxyLayout extends LinearLayout {
    private TextView countDown;
    private TextView sound;
    private TextView dislike;
    private TextView skip;

    public TopProxyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    private TextView item(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        view.setPadding(16, 8, 16, 8);
        addView(view);
        return view;
    }

    /** Builds the bar for a rewarded (or full-screen) video of the ad. */
    public void a(boolean rewarded, k ad) {
        removeAllViews();
        countDown = item("");
        sound = item("Sound on");
        dislike = item("Dislike");
        skip = item(rewarded ? "" : "Skip");
    }

    public void setShowSound(boolean show) {
        if (sound != null) {
            sound.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setSoundMute(boolean mute) {
        if (sound != null) {
            sound.setText(mute ? "Muted" : "Sound on");
        }
    }

    public void setShowSkip(boolean show) {
        if (skip != null) {
            skip.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setShowCountDown(boolean show) {
        if (countDown != null) {
            countDown.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setShowDislike(boolean show) {
        if (dislike != null) {
            dislike.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /** Shows the countdown's seconds (and a skip text when given). */
    public void a(String seconds, CharSequence skipText) {
        if (countDown != null) {
            countDown.setText(seconds);
        }
        if (skip != null && skipText != null) {
            skip.setText(skipText);
        }
    }
}
