package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

/**
 * The promotion bar shown over a rewarded video (another app's ad with a download button). Its
 * listeners (TouchStateListener, ClickHandler, ClickListener, CloseClickListener3,
 * ProgressDownloadListener) read and write these members.
 */
public class RewardOverlayView extends FrameLayout {
    public final Context context;
    public AdSession session;
    public AdLayoutConfig config;
    /** Where its clicks are reported (a ProxyHolder of the rewarded view). */
    public ClickTarget listener;
    /** Runs the download of the bar's button. */
    public CreativeButtonController adapter;
    /** Touch positions of the last touch, sent with a click. */
    public List<Integer> rewardIds;
    public boolean released;

    public RewardOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /** Removes the bar; byUser tells a close by the user from the end of its time. */
    public void dismiss(boolean byUser) {
        clearAnimation();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /** A click on the bar: opens the promoted ad, then removes the bar. */
    public static void notifyRewarded(RewardOverlayView view) {
        if (view.session != null) {
            NagaUtils.openAdTarget(view.session.request.endCardInfo.placementId, view.session, view.context);
        }
        view.dismiss(true);
    }
}
