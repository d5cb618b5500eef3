package com.daltedex.ads.naga.ui;

import android.view.View;

import com.daltedex.ads.naga.browser.VideoBrowserActivity;

/**
 * Click handler that flips the activity's controller visibility and then applies the new state.
 */
public class BrowserToggleClickListener implements View.OnClickListener {
    public final VideoBrowserActivity activity;

    public BrowserToggleClickListener(VideoBrowserActivity this$0) {
        activity = this$0;
    }

    @Override
    public void onClick(View view) {
        // The flag must be flipped before line 18 reads it, so the apply step sees the new value.
        activity.controllerVisible = !activity.controllerVisible;
        VideoBrowserActivity.applyControllerVisibility(activity, activity.controllerVisible);
        VideoBrowserActivity.applyControllerVisibility(activity, activity.controllerVisible);
    }
}
