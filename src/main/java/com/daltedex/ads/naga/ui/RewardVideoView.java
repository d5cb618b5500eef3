package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.core.view.reward.EndCardView;
import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.daltedex.ads.naga.core.view.widget.NagaRoundLayout;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;
import com.valdevan.games.free.merge.building.android.StringFog;

public class RewardVideoView extends AdPresenter2 {

    public RewardVideoView(Context context) {
        super(context);
    }

    public static ActionCallback getCallback(RewardVideoView view) {
        return view.adStateListener;
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void setData(AdData data) throws AdException {
        super.setData(data);
        VideoView view = new VideoView(this.context).addListener(new VideoEventAdapter() {
            @Override
            public void onPlayError(int what, int extra) {
                AdPresenter2 presenter = RewardVideoView.this;
                ((VideoPlayer) presenter.videoView.getPlayer()).pause();
                presenter.skipButton.setVisibility(0);
                if (RewardVideoView.getCallback(RewardVideoView.this) instanceof VideoAdListener) {
                    ((VideoAdListener) RewardVideoView.this.adStateListener).onVideoError();
                }
            }

            @Override
            public void onPause() {
                RewardVideoView.this.refreshState();
            }

            @Override
            public void onResume() {
                RewardVideoView.this.videoView.getController().setProgressVisibility(true);
                RewardVideoView.this.refreshState();
            }

            @Override
            public void onVideoComplete() {
                RewardVideoView.this.showEndCard(true);
            }

            @Override
            public void onPositionChanged(int position) {
                RewardVideoView.this.updateCountdown(0, position);
            }

            @Override
            public void onProgressChanged(int position, int duration) {
                RewardVideoView.this.updateCountdown(position, duration);
            }
        });
        AdData current = adData;
        view.orientation = current.endCardInfo.autoPlay;
        view.tracker = session;
        view.pendingEvents = current.endCardInfo.trackingEvents;
        videoView = view.resolveUrl();
        FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(-1, -1);
        videoParams.gravity = 17;
        addView(videoView, videoParams);
        setBackgroundColor(-16777216);
        (endCardView = new EndCardView(this.context)).bindAd(session, adData, new EndCardListener(this));
        endCardView.setVisibility(8);
        FrameLayout.LayoutParams endCardParams = new FrameLayout.LayoutParams(-1, -1);
        endCardParams.gravity = 17;
        addView(endCardView, endCardParams);
        soundIcon = new ImageView(this.context);
        replayIcon = new ImageView(this.context);
        soundIcon.setImageBitmap(ImageAssets.SOUND_ON.getBitmap());
        replayIcon.setImageBitmap(ImageAssets.SOUND_OFF.getBitmap());
        int soundSize = NagaUtils.dpToPxInt(24.0F, this.context);
        FrameLayout.LayoutParams soundParams = new FrameLayout.LayoutParams(soundSize, soundSize);
        soundParams.setMargins(0, NagaUtils.dpToPxInt(22.0F, this.context), NagaUtils.dpToPxInt(15.0F, this.context), 0);
        soundParams.gravity = 8388661;
        addView(soundIcon, soundParams);
        addView(replayIcon, soundParams);
        soundIcon.setOnClickListener(new PlayerHideClickListener(this));
        replayIcon.setOnClickListener(new PlayerShowClickListener(this));
        if (videoView.getAutoPlay() == 1) {
            soundIcon.setVisibility(8);
            replayIcon.setVisibility(0);
        } else {
            soundIcon.setVisibility(0);
            replayIcon.setVisibility(8);
        }
        (countdownText = new TextView(this.context)).setVisibility(8);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(1);
        drawable.setColor(-2140114832);
        countdownText.setBackground(drawable);
        countdownText.setGravity(17);
        countdownText.setTextColor(-2130706433);
        countdownText.setTextSize(13.0F);
        FrameLayout.LayoutParams countdownParams = new FrameLayout.LayoutParams(NagaUtils.dpToPxInt(24.0F, this.context), NagaUtils.dpToPxInt(24.0F, this.context));
        countdownParams.gravity = 8388659;
        countdownParams.setMargins(NagaUtils.dpToPxInt(13.0F, this.context), NagaUtils.dpToPxInt(22.0F, this.context), 0, 0);
        addView(countdownText, countdownParams);
        int labelMargin = NagaUtils.dpToPxInt(8.0F, this.context);
        adLabel = new AdLabel(this.context);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(-2, -2);
        labelParams.gravity = 8388693;
        labelParams.setMargins(0, 0, labelMargin, labelMargin);
        addView(adLabel, labelParams);
        int padding = NagaUtils.dpToPxInt(10.0F, this.context);
        RelativeLayout layout = endCardContainer = new RelativeLayout(this.context);
        if (overlayDelay >= 0) {
            layout.setBackgroundColor(-654311425);
            FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(-1, NagaUtils.dpToPxInt(80.0F, this.context));
            barParams.gravity = 80;
            addView(endCardContainer, barParams);
            if (overlayDelay > 0) {
                endCardContainer.setVisibility(8);
            } else {
                layoutAdLabel(NagaUtils.dpToPxInt(80.0F, this.context));
            }
            endCardContainer.setOnTouchListener(new TouchTracker3(this));
            endCardContainer.setOnClickListener(new PresenterClickListener(this));
            NagaRoundLayout iconLayout = new NagaRoundLayout(this.context);
            iconLayout.setId(ViewUtils.generateViewId());
            iconLayout.setRadius(NagaUtils.dpToPxFloat(5.0F, this.context));
            ImageView iconView = new ImageView(this.context);
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            Context context = this.context;
            ImageLoader loader = new ImageLoader(context);
            loader.url = adData.endCardInfo.iconUrl;
            loader.load(iconView);
            iconLayout.addView(iconView, new RelativeLayout.LayoutParams(NagaUtils.dpToPxInt(54.0F, this.context), NagaUtils.dpToPxInt(54.0F, this.context)));
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(-2, -2);
            iconParams.leftMargin = padding;
            iconParams.addRule(15);
            endCardContainer.addView(iconLayout, iconParams);
            ProgressButton button = new ProgressButton(this.context);
            button.setProgressColor(-9390774);
            button.setProgressTextColor(-11767004);
            int strokeWidth = NagaUtils.dpToPxInt(1.0F, this.context);
            button.normalBackground.setStroke(strokeWidth, -482505);
            button.setCornerRadius(NagaUtils.dpToPxFloat(5.0F, this.context));
            button.setId(ViewUtils.generateViewId());
            button.setClickable(false);
            button.setAllCaps(false);
            button.setTextColor(-482505);
            button.setText(adData.endCardInfo.buttonText);
            button.setTextSize(15.0F);
            button.setGravity(17);
            button.setPadding(NagaUtils.dpToPxInt(5.0F, this.context), 0, NagaUtils.dpToPxInt(5.0F, this.context), 0);
            button.setLines(1);
            button.setEllipsize(TextUtils.TruncateAt.END);
            GradientDrawable buttonBackground = new GradientDrawable();
            buttonBackground.setCornerRadius(NagaUtils.dpToPxInt(5.0F, this.context));
            buttonBackground.setStroke(NagaUtils.dpToPxInt(1.0F, this.context), -482505);
            buttonBackground.setColor(-1);
            button.setBackground(buttonBackground);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(NagaUtils.dpToPxInt(108.0F, this.context),
                    NagaUtils.dpToPxInt(36.0F, this.context));
            buttonParams.rightMargin = padding;
            buttonParams.addRule(15);
            buttonParams.addRule(11);
            endCardContainer.addView(button, buttonParams);
            button.setOnTouchListener(new TouchTracker3(this));
            if (controller == null) {
                button.setOnClickListener(new DownloadClickListener(this, button));
                (controller = new CreativeButtonController(this.context, session, adData)).bindButton(button);
            }
            LinearLayout textLayout = new LinearLayout(this.context);
            textLayout.setOrientation(1);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-1, -2);
            textParams.leftMargin = padding;
            textParams.rightMargin = padding;
            textParams.addRule(15);
            textParams.addRule(1, iconLayout.getId());
            textParams.addRule(0, button.getId());
            endCardContainer.addView(textLayout, textParams);
            TextView titleView = new TextView(this.context);
            titleView.setTextColor(-12500671);
            titleView.setGravity(16);
            titleView.setText(adData.endCardInfo.title);
            titleView.setLines(1);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.setTextSize(16.0F);
            textLayout.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
            TextView descriptionView = new TextView(this.context);
            descriptionView.setTextColor(-12500671);
            descriptionView.setGravity(16);
            descriptionView.setText(adData.endCardInfo.description);
            descriptionView.setLines(1);
            descriptionView.setEllipsize(TextUtils.TruncateAt.END);
            descriptionView.setTextSize(12.0F);
            LinearLayout.LayoutParams descriptionParams = new LinearLayout.LayoutParams(-1, -2);
            descriptionParams.topMargin = padding;
            textLayout.addView(descriptionView, descriptionParams);
        }
        TextView skipView = skipButton = new TextView(this.context);
        if (this.skipDelay != 0) {
            skipView.setVisibility(8);
        }
        GradientDrawable skipBackground = new GradientDrawable();
        skipBackground.setCornerRadius(NagaUtils.dpToPxInt(5.0F, this.context));
        skipBackground.setColor(-2140114832);
        skipButton.setBackground(skipBackground);
        skipButton.setGravity(17);
        skipButton.setTextColor(-2130706433);
        skipButton.setTextSize(15.0F);
        skipButton.setText(StringFog.decrypt(""));
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(NagaUtils.dpToPxInt(52.0F, this.context), NagaUtils.dpToPxInt(24.0F, this.context));
        skipParams.gravity = 8388661;
        skipParams.setMargins(0, NagaUtils.dpToPxInt(22.0F, this.context), NagaUtils.dpToPxInt(46.0F, this.context), 0);
        addView(skipButton, skipParams);
        skipButton.setOnClickListener(new SkipClickListener(this));
    }
}
