package com.daltedex.ads.naga.ui;

import androidx.core.widget.NestedScrollView;

import com.daltedex.ads.naga.browser.VideoBrowserActivity;

public class ScrollVisibilityListener implements NestedScrollView.OnScrollChangeListener {
    public final VideoBrowserActivity activity;

    public ScrollVisibilityListener(VideoBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        activity.scrollView.setIsVideoVisibility(ViewUtils.isViewVisible(activity.videoContainer, 1, 1));
    }
}
