package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.core.view.reward.EndCardView;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.valdevan.games.free.merge.building.android.StringFog;

public class AdPresenter2 extends AdPresenter {

    public VideoView videoView;
    public RelativeLayout endCardContainer;
    public EndCardView endCardView;
    public int overlayDelay;
    public CreativeButtonController controller;
    public TextView countdownText;
    public ImageView replayIcon;
    public ImageView soundIcon;
    public TextView skipButton;
    public int skipDelay;
    public int lastCountdown = Integer.MAX_VALUE;
    public boolean skipEnabled = true;
    public AdLabel adLabel;
    public boolean endCardActive;

    public AdPresenter2(Context context) {
        super(context);
    }

    @Override
    public void setEnded() {
        ended = true;

        if (videoView != null) {
            videoView.release();
        }

        if (endCardView != null) {
            endCardView.release();
        }
    }

    @Override
    public void setData(AdData data) throws AdException {
        super.setData(data);
        skipDelay = adData.endCardInfo.trackingEvents.delay;
        skipEnabled = skipDelay != -1;

        overlayDelay = adData.appInfo.getInt(StringFog.decrypt(""))/1000;
    }

    /**
     * @param elapsed  elapsed time in milliseconds
     * @param duration total duration in milliseconds
     */
    public void updateCountdown(final int elapsed, int duration) {

        int remain = (int) Math.ceil((double)(duration - elapsed) / 1000);

        if (remain >= lastCountdown) {
            return;
        }

        lastCountdown = remain;

        countdownText.setText(String.valueOf(remain));
        countdownText.setVisibility(View.VISIBLE);

        if (skipEnabled && skipDelay-- <= 0 && skipButton.getVisibility() != View.VISIBLE) {
            skipButton.setVisibility(View.VISIBLE);
        }

        if (overlayDelay-- <= 0 && endCardContainer.getVisibility() != View.VISIBLE) {
            endCardContainer.setVisibility(View.VISIBLE);

            TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
            translateAnimation.setDuration(500L);
            endCardContainer.setAnimation(translateAnimation);

            int pixel = NagaUtils.dpToPxRounded(80.0F, context);
            layoutAdLabel(pixel);
        }
    }

    public final void layoutAdLabel(int margin) {
        if (adLabel == null) {
            return;
        }

        int pixel = NagaUtils.dpToPxRounded(8.0F, context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.BOTTOM;
        layoutParams.setMargins(0, 0, pixel, margin + pixel);
        adLabel.setLayoutParams(layoutParams);
    }

    public void showEndCard(boolean preload) {
        endCardActive = true;

        soundIcon.setVisibility(View.GONE);
        replayIcon.setVisibility(View.GONE);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(NagaUtils.dpToPxRounded(52.0F, context), NagaUtils.dpToPxRounded(24.0F, context));
        layoutParams.gravity = Gravity.END | Gravity.TOP;
        layoutParams.setMargins(0, NagaUtils.dpToPxRounded(22.0F, context), NagaUtils.dpToPxRounded(15.0F, context), 0);
        skipButton.setLayoutParams(layoutParams);

        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
        translateAnimation.setDuration(500L);
        endCardContainer.setAnimation(translateAnimation);
        endCardContainer.setVisibility(View.GONE);

        layoutAdLabel(0);

        if (adStateListener instanceof AdComponent) {
           ((AdComponent) adStateListener).onEndCardVisibility(preload);
        }

        if (controller != null) {
            controller.unregisterListener();
        }

        countdownText.setVisibility(View.GONE);
        skipButton.setVisibility(View.VISIBLE);

        endCardView.setVisibility(View.VISIBLE);

        videoView.setPlaceHolderVisibility(true);
        videoView.getController().setProgressVisibility(false);
        videoView.getController().setPlayButtonVisibility(false);
    }

    /** Shows whether the video plays now (after a pause or a resume). */
    public void refreshState() {
        if (videoView != null) {
            videoView.getController().setPlaying(((VideoPlayer) videoView.getPlayer()).isPlaying());
        }
    }
}
