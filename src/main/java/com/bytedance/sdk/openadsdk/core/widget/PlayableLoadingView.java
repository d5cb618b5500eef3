package com.bytedance.sdk.openadsdk.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** The loading cover of a playable ad: a progress bar and a play button; shown while the playable page loads. */
public class PlayableLoadingView extends FrameLayout {
    private final ProgressBar progressBar;
    private final TextView playView;

    public PlayableLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        playView = new TextView(context);
        playView.setText("Play");
        playView.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        addView(playView, params);
        setVisibility(GONE);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public View getPlayView() {
        return playView;
    }

    /** Hides the cover. */
    public void a() {
        setVisibility(GONE);
    }

    /** Shows the cover. */
    public void b() {
        setVisibility(VISIBLE);
    }
}
