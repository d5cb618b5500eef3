package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils.TruncateAt;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

public class VideoTemplateView extends AdCardBuilder {

    public LinearLayout overlay;

    public VideoTemplateView(Context context) {
        super(context);
    }
    @Override
    public AdCardBuilder getSelf() {
        TextView title;
        TextView description;
        FrameLayout coverBanner;
        LinearLayout landingLayout;

        final int panelWidth = (int) (NagaUtils.getScreenWidth(context) * 0.85);
        final float panelRadius = NagaUtils.dpToPxRounded(5.0f,context);

        final int landingHeight = (int) (panelWidth * 0.21);

        final int videoHeight = panelWidth * 9 / 16;

        final int coverBannerHeight = (int) (panelWidth * 0.23);

        final int coverImageHeight = (int) (coverBannerHeight * 0.68);
        final int downButtonHeight = (int) (coverBannerHeight * 0.5);

        RelativeLayout panel = new RelativeLayout(context);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(panelRadius);
        gradientDrawable.setColor(Color.parseColor("#ffffff"));
        panel.setBackground(gradientDrawable);

        if (clickCount == 0) {
            bindClickListener(panel);
        }


        //LANDING BAR

        RelativeLayout landingBar = new RelativeLayout(context);

        GradientDrawable landingGradientDrawable = new GradientDrawable();
        int dpPanelRadius  = NagaUtils.dpToPxInt(5.0f, context);
        landingGradientDrawable.setCornerRadii(new float[] {
                dpPanelRadius,
                dpPanelRadius,
                dpPanelRadius,
                dpPanelRadius,
                0.0f,
                0.0f,
                0,
                0
        });
        landingBar.setBackground(landingGradientDrawable);

        landingBar.setId(ViewUtils.generateViewId());
        RelativeLayout.LayoutParams landingBarLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                landingHeight);
        landingBarLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        panel.addView(landingBar, landingBarLayoutParams);


        //LANDING LAYOUT && TITLE

        landingLayout = new LinearLayout(context);
        landingLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams landingLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        landingLayoutParams.leftMargin = NagaUtils.dpToPxInt(18.0f,context);
        landingLayoutParams.rightMargin = NagaUtils.dpToPxInt(35.0f,context);
        landingLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        landingBar.addView(landingLayout, landingLayoutParams);

        title = new TextView(context);
        title.setText(adData.endCardInfo.title);
        title.setTextColor(Color.parseColor("#393939"));
        title.setTextSize(16.0f);
        title.setLines(1);
        title.setEllipsize(TruncateAt.END);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        landingLayout.addView(title, titleLayoutParams);

        description = new TextView(context);
        description.setText(adData.endCardInfo.description);
        description.setTextColor(Color.parseColor("#404040"));
        description.setTextSize(10.0f);
        description.setLines(1);
        description.setEllipsize(TruncateAt.END);
        LinearLayout.LayoutParams descriptionLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        descriptionLayoutParams.topMargin = NagaUtils.dpToPxInt(7.0f,context);
        landingLayout.addView(description, descriptionLayoutParams);

        if (clickCount == 2) {
            bindClickListener(title);
            bindClickListener(description);
        }

        //COVER BANNER

        coverBanner = new FrameLayout(context);
        GradientDrawable coverGradientDrawable = new GradientDrawable();
        float dimension = dpPanelRadius;
        coverGradientDrawable.setCornerRadii(new float[] {
                0f,
                0f,
                0f,
                0f,
                dimension,
                dimension,
                dimension,
                dimension
        });
        coverBanner.setBackground(coverGradientDrawable);
        coverBanner.setId(ViewUtils.generateViewId());
        RelativeLayout.LayoutParams coverBannerLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                coverBannerHeight);
        coverBannerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        panel.addView(coverBanner, coverBannerLayoutParams);

        //COVER IMAGE

        final ImageView coverImage = new ImageView(context);
        coverImage.setScaleType(ScaleType.FIT_XY);
        ImageLoader loader = new ImageLoader(context);
        loader.url = adData.endCardInfo.imageUrl;
        loader.load(coverImage);
        FrameLayout.LayoutParams coverImageLayoutParams = new FrameLayout.LayoutParams(
                coverImageHeight,
                coverImageHeight
        );
        coverImageLayoutParams.leftMargin = NagaUtils.dpToPxInt(18.0f,context);
        coverImageLayoutParams.gravity = Gravity.START | Gravity.CENTER;
        coverBanner.addView(coverImage, coverImageLayoutParams);

        if (clickCount == 2) {
            bindClickListener(coverImage);
        }

        //DOWN BUTTON

        ProgressButton downButton = new ProgressButton(context);
        downButton.setProgressColor(Color.parseColor("#70B54A"));
        downButton.setProgressTextColor(Color.parseColor("#4C7324"));
        int strokeWidth = NagaUtils.dpToPxRounded(1.0f, context);
        downButton.normalBackground.setStroke(strokeWidth, Color.parseColor("#F8A337"));

        downButton.setCornerRadius(NagaUtils.dpToPxInt(7.5f, context));
        downButton.setClickable(false);
        downButton.setAllCaps(false);
        downButton.setTextColor(Color.parseColor("#F8A337"));
        final String downloadText = adData.endCardInfo.buttonText;
        downButton.setText(downloadText);
        downButton.setTextSize(17.0f);
        downButton.setGravity(Gravity.CENTER);


        downButton.setPadding(
                NagaUtils.dpToPxRounded(5.0f, context),
                0,
                NagaUtils.dpToPxRounded(5.0f, context),
                0);
        downButton.setLines(1);
        downButton.setEllipsize(TruncateAt.END);

        GradientDrawable buttonGradientDrawable = new GradientDrawable();
        buttonGradientDrawable.setCornerRadius(NagaUtils.dpToPxRounded(7.5f, context));
        buttonGradientDrawable.setStroke(NagaUtils.dpToPxRounded(1.0f,
                context), Color.parseColor("#F8A337"));
        buttonGradientDrawable.setColor(Color.parseColor("#ffffff"));
        downButton.setBackground(buttonGradientDrawable);

        final int buttonWidth = (int) (downButtonHeight / 0.32);
        FrameLayout.LayoutParams downButtonLayoutParams = new FrameLayout.LayoutParams(
                buttonWidth,
                downButtonHeight
        );
        downButtonLayoutParams.rightMargin = NagaUtils.dpToPxInt(15.0f,context);
        downButtonLayoutParams.gravity = Gravity.END | Gravity.CENTER;
        coverBanner.addView(
                downButton,
                downButtonLayoutParams
        );

        bindDownloadButton(downButton);

        //VIDEO
        FrameLayout videoLayout;

        //VIDEO LAYOUT
        videoLayout = new FrameLayout(context);
        videoLayout.setBackgroundColor(Color.BLACK);

        RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                videoHeight);
        videoLayoutParams.addRule(RelativeLayout.BELOW, landingBar.getId());
        videoLayoutParams.addRule(RelativeLayout.ABOVE, coverBanner.getId());
        panel.addView(videoLayout, videoLayoutParams);

        //VIDEO PLAYER
        try {
            VideoView video = new VideoView(context)
                    .addListener(new VideoPlayerListener(this));
            video.endCardEnabled = adData.endCardInfo.endCardEnabled;
            video.tracker = session;
            video.pendingEvents = adData.endCardInfo.trackingEvents;
            videoView = video.resolveUrl();
            FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            videoParams.gravity = Gravity.CENTER;
            videoLayout.addView(videoView, videoParams);

            //ADD VIDEO CONTROLS
            addPlayControls(videoLayout);
            addOverlay(videoLayout);
        } catch (Exception e) {
            // ignore
        }

        //AD LABEL
        AdLabel adLabel = new AdLabel(context);

        RelativeLayout.LayoutParams adLabelLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        adLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        int adLabelMargin = NagaUtils.dpToPxRounded(5.0f, context);
        adLabelLayoutParams.setMargins(0, adLabelMargin, adLabelMargin, 0);
        panel.addView(adLabel, adLabelLayoutParams);

        //PANEL -> THIS
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                panelWidth,
                landingHeight + videoHeight + coverBannerHeight);
        panelParams.gravity = Gravity.CENTER;
        addView(panel, panelParams);

        return this;
    }

    public final void addPlayControls(FrameLayout videoLayout) {
        final ImageView closeVolumeView = new ImageView(context);
        final ImageView openVolumeView = new ImageView(context);
        closeVolumeView.setImageBitmap(ImageAssets.VOLUME_OFF.getBitmap());
        openVolumeView.setImageBitmap(ImageAssets.VOLUME_ON.getBitmap());
        int volumeSize = NagaUtils.dpToPxRounded(18.0f, context);
        FrameLayout.LayoutParams volParam = new FrameLayout.LayoutParams(
                volumeSize,
                volumeSize);
        volParam.gravity = Gravity.END | Gravity.BOTTOM;
        int rightMargin = NagaUtils.dpToPxRounded(5.0f, context);
        int bottomMargin = NagaUtils.dpToPxRounded(15.0f, context);
        volParam.setMargins(0, 0, rightMargin, bottomMargin);
        videoLayout.addView(openVolumeView, volParam);
        videoLayout.addView(closeVolumeView, volParam);
        closeVolumeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeVolumeView.setVisibility(View.GONE);
                openVolumeView.setVisibility(View.VISIBLE);
                ((VideoPlayer)videoView.getPlayer()).setSoundEnabled(true);
            }
        });
        openVolumeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeVolumeView.setVisibility(View.VISIBLE);
                openVolumeView.setVisibility(View.GONE);
                ((VideoPlayer)videoView.getPlayer()).setSoundEnabled(false);
            }
        });

        if (videoView.getAutoPlay() == 1) {//auto play
            closeVolumeView.setVisibility(View.GONE);
            openVolumeView.setVisibility(View.VISIBLE);
        } else {
            closeVolumeView.setVisibility(View.VISIBLE);
            openVolumeView.setVisibility(View.GONE);
        }

        videoView.addListener(new VideoEventAdapter() {
            @Override
            public void onVideoComplete() {
                closeVolumeView.setVisibility(View.GONE);
                openVolumeView.setVisibility(View.GONE);
            }
        });
    }

    public final void addOverlay(FrameLayout panel) {
        TextView description;

        overlay = new LinearLayout(context);
        overlay.setBackgroundColor(Color.parseColor("#b3000000"));
        overlay.setVisibility(View.GONE);
        overlay.setOrientation(LinearLayout.VERTICAL);
        overlay.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        overlayParams.gravity = Gravity.CENTER;
        panel.addView(overlay, overlayParams);
        if (clickCount == 0) {
            bindClickListener(overlay);
        }

        final ImageView coverImage = new ImageView(context);

        coverImage.setScaleType(ScaleType.FIT_XY);
        ImageLoader loader1 = new ImageLoader(context);
        loader1.url = adData.endCardInfo.imageUrl;
        loader1.load(coverImage);
        int coverSize = (int) (NagaUtils.getScreenWidth(context) * 0.13);
        LinearLayout.LayoutParams coverLayoutParams = new LinearLayout.LayoutParams(
                coverSize,
                coverSize);
        coverLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        overlay.addView(coverImage, coverLayoutParams);

        description = new TextView(context);
        description.setText(adData.endCardInfo.description);
        description.setTextSize(10.0f);
        description.setLines(2);
        description.setEllipsize(TruncateAt.END);
        description.setTextColor(Color.WHITE);
        description.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams descriptionlayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        descriptionlayoutParams.topMargin = NagaUtils.dpToPxInt(15.0f,
                context);
        descriptionlayoutParams.leftMargin = NagaUtils.dpToPxInt(35.0f,
                context);
        descriptionlayoutParams.rightMargin = NagaUtils.dpToPxInt(35.0f,
                context);
        overlay.addView(description, descriptionlayoutParams);

        if (clickCount == 2) {
            bindClickListener(coverImage);
            bindClickListener(description);
        }
    }

    /** Shows whether the video plays now (after a pause or a resume). */
    public void finishPlayback() {
        if (videoView != null) {
            videoView.getController().setPlaying(((VideoPlayer) videoView.getPlayer()).isPlaying());
        }
    }

    /** Plays the video again from its start after an error. */
    public void restartPlayback() {
        if (videoView != null) {
            videoView.restart(true);
        }
    }
}
