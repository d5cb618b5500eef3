package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

/**
 * An overlay over a rewarded ad with a download button; its touch and click listeners
 * (TouchStateListener, ClickHandler, ClickListener, CloseClickListener3, ProgressDownloadListener)
 * read and write these members.
 */
public class RewardOverlayView extends FrameLayout {
    /** Touch positions of the last touch, sent with a click. */
    public List<Integer> rewardIds;
    /** The state listener of the ad (a ProxyHolder while an end card is shown). */
    public Object listener;
    /** Runs the download of the button. */
    public CreativeButtonController adapter;

    public RewardOverlayView(Context context) {
        super(context);
    }

    public void dismiss(boolean byUser) {
        setVisibility(GONE);
    }

    /** Treats a click on the overlay as a click on the ad. */
    public static void notifyRewarded(RewardOverlayView view) {
        if (view.listener instanceof ActionCallback) {
            ((ActionCallback) view.listener).onFinish();
        }
        view.dismiss(true);
    }
}
