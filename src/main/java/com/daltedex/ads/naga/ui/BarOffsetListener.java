package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.browser.VideoBrowserActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Tells the scroll view whether the video container is visible each time the app bar moves.
 */
public class BarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final VideoBrowserActivity activity;

    public BarOffsetListener(final VideoBrowserActivity host) {
        this.activity = host;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        activity.scrollView.setIsVideoVisibility(ViewUtils.isViewVisible(activity.videoContainer,
                1, 1));
    }
}
