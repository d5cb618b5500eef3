package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.core.view.video.VideoView;
import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.daltedex.ads.naga.core.view.widget.NagaRoundLayout;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

public class VideoCardView extends AdCardBuilder {

    public LinearLayout endCardLayout;

    public VideoCardView(Context context) {
        super(context);
    }

    @Override
    public AdCardBuilder getSelf() {
        int cardWidth = (int) ((double) NagaUtils.getScreenWidth(context) * 0.7);
        int cardHeight = (cardWidth * 16 / 9) + cardWidth / 4;
        if (cardHeight > NagaUtils.getScreenHeight(context)) {
            float scale = ((float) NagaUtils.getScreenHeight(context)) / cardHeight;
            cardHeight = NagaUtils.getScreenHeight(context);
            cardWidth = (int) (cardWidth * scale);

        }

        RelativeLayout videoCard = new RelativeLayout(context);
        int cornerRadius = NagaUtils.dpToPxInt(5,context);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        videoCard.setBackground(shape);
        if(mode == 0){
            bindClickListener(videoCard);
        }

        RelativeLayout adAppPanel = new RelativeLayout(context);
        shape = new GradientDrawable();
        shape.setCornerRadii(new float[] { cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        shape.setColor(Color.WHITE);
        adAppPanel.setBackground(shape);
        adAppPanel.setId(ViewUtils.generateViewId());
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, cardWidth / 4);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        videoCard.addView(adAppPanel, params);


        NagaRoundLayout appIconBkg = new NagaRoundLayout(context);
        appIconBkg.setId(ViewUtils.generateViewId());
        appIconBkg.setRadius(NagaUtils.dpToPxFloat(5, context));
        ImageView appIcon = new ImageView(context);
        appIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader iconLoader = new ImageLoader(context);
        iconLoader.url = adData.endCardInfo.iconUrl;
        iconLoader.load(appIcon);
        int iconWidth = (int) ((cardWidth / 4) * 0.66);
        appIconBkg.addView(appIcon, new RelativeLayout.LayoutParams(iconWidth, iconWidth));
        RelativeLayout.LayoutParams iconParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        iconParams.leftMargin = NagaUtils.dpToPxInt(8, context);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        adAppPanel.addView(appIconBkg, iconParams); // image


        ProgressButton adButton = new ProgressButton(context);
        adButton.setProgressColor(0xFF70B54A);
        adButton.setProgressTextColor(0xFF4C7324);
        int bStroke = NagaUtils.dpToPxRounded(1, context);
        adButton.normalBackground.setStroke(bStroke,0xFFF8A337);
        adButton.setCornerRadius(NagaUtils.dpToPxInt(5, context));
        adButton.setId(ViewUtils.generateViewId());
        adButton.setClickable(false);
        adButton.setAllCaps(false);
        adButton.setTextColor(0xFFF8A337);
        adButton.setText(adData.endCardInfo.buttonText);
        adButton.setTextSize(13);
        adButton.setGravity(Gravity.CENTER);
        adButton.setPadding(NagaUtils.dpToPxRounded(5, context), 0, NagaUtils.dpToPxRounded(5, context), 0);
        adButton.setLines(1);
        adButton.setEllipsize(TextUtils.TruncateAt.END);

        GradientDrawable btnShape = new GradientDrawable();
        btnShape.setCornerRadius(NagaUtils.dpToPxRounded(5,context));
        int borderWidth = NagaUtils.dpToPxRounded(1,context);
        btnShape.setStroke(borderWidth, 0xFFF8A337);
        btnShape.setColor(Color.WHITE);
        adButton.setBackground(btnShape);
        int btn_panel_height = (int) ((cardWidth / 4) * 0.39);
        RelativeLayout.LayoutParams aparam = new RelativeLayout.LayoutParams((int)(btn_panel_height / 0.32), btn_panel_height);
        aparam.rightMargin = NagaUtils.dpToPxInt(8, context);
        aparam.addRule(RelativeLayout.CENTER_VERTICAL);
        aparam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        adAppPanel.addView(adButton, aparam);

        bindClickListener(adButton);

        LinearLayout titleFrame = new LinearLayout(context);
        titleFrame.setOrientation(LinearLayout.VERTICAL);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = NagaUtils.dpToPxInt(10, context);
        params.rightMargin = NagaUtils.dpToPxInt(10, context);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.RIGHT_OF, appIconBkg.getId());
        params.addRule(RelativeLayout.LEFT_OF, adButton.getId());
        adAppPanel.addView(titleFrame, params);//text


        TextView title = new TextView(context);
        title.setTextColor(0xFF393939);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setText(adData.endCardInfo.title);
        title.setLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setTextSize(12);
        titleFrame.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView desc = new TextView(context);
        desc.setTextColor(0xFF525252);
        desc.setGravity(Gravity.CENTER_VERTICAL);
        desc.setText(adData.endCardInfo.description);
        desc.setLines(1);
        desc.setEllipsize(TextUtils.TruncateAt.END);
        desc.setTextSize(10);
        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparam.topMargin = NagaUtils.dpToPxInt(8, context);
        titleFrame.addView(desc, lparam);

        if(mode == 2){
            bindClickListener(appIcon);
            bindClickListener(title);
            bindClickListener(desc);
        }


        FrameLayout videoFrame = new FrameLayout(context);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, adAppPanel.getId());
        videoCard.addView(videoFrame, params);
        videoFrame.setBackgroundColor(Color.BLACK);

        try {
            VideoView v = new VideoView(context)
                    .addListener(new VideoCardEventListener(this));
            v.pendingEvents = adData.endCardInfo.trackingEvents;
            bindClickListener(v);
            v.orientation = adData.endCardInfo.autoPlay;
            videoView = v.resolveUrl();
            FrameLayout.LayoutParams v_par = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            v_par.gravity = Gravity.CENTER;
            videoFrame.addView(videoView, v_par);
            addMuteButton(videoFrame);
            addEndCard(videoFrame);

            AdLabel label = new AdLabel(context);
            FrameLayout.LayoutParams p_label = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            p_label.gravity = Gravity.START | Gravity.TOP;
            p_label.setMargins(NagaUtils.dpToPxRounded(5,context), NagaUtils.dpToPxRounded(5,context), 0,0);
            videoFrame.addView(label, p_label);
        }catch (Exception ignored){}


        FrameLayout.LayoutParams par = new FrameLayout.LayoutParams(cardWidth, cardHeight);
        par.gravity = Gravity.CENTER;
        addView(videoCard, par);
        return this;
    }

    public final void addMuteButton(FrameLayout videoFrame) {
        final ImageView volumeOff = new ImageView(context);
        final ImageView volumeOn = new ImageView(context);
        volumeOff.setImageBitmap(ImageAssets.VOLUME_OFF.getBitmap());
        volumeOn.setImageBitmap(ImageAssets.VOLUME_ON.getBitmap());
        int sound_width = NagaUtils.dpToPxRounded(18, context);
        FrameLayout.LayoutParams soundPar = new FrameLayout.LayoutParams(sound_width, sound_width);
        soundPar.gravity = Gravity.BOTTOM | Gravity.END;
        soundPar.setMargins(0,0,NagaUtils.dpToPxRounded(10, context),NagaUtils.dpToPxRounded(15, context));
        videoFrame.addView(volumeOn, soundPar);
        videoFrame.addView(volumeOff, soundPar);

        volumeOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeOff.setVisibility(GONE);
                volumeOn.setVisibility(VISIBLE);
                ((VideoPlayer) videoView.getPlayer()).setSoundEnabled(true);
            }
        });
        volumeOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                volumeOff.setVisibility(VISIBLE);
                volumeOn.setVisibility(GONE);
                ((VideoPlayer) videoView.getPlayer()).setSoundEnabled(false);
            }
        });
        if(videoView.getAutoPlay() == 1) {
            volumeOff.setVisibility(GONE);
            volumeOn.setVisibility(VISIBLE);
        }else {
            volumeOff.setVisibility(VISIBLE);
            volumeOn.setVisibility(GONE);
        }

        videoView.addListener(new VideoEventAdapter(){  // hide the volume buttons when playback ends
            @Override
            public void onVideoComplete() {
                volumeOff.setVisibility(GONE);
                volumeOn.setVisibility(GONE);
            }
        });
    }

    public final void addEndCard(FrameLayout videoFrame) {

        endCardLayout= new LinearLayout(context);
        endCardLayout.setBackgroundColor(0xB3000000);
        endCardLayout.setVisibility(GONE);
        endCardLayout.setOrientation(LinearLayout.VERTICAL);
        endCardLayout.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams p_end_frame = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        p_end_frame.gravity = Gravity.CENTER;
        videoFrame.addView(endCardLayout, p_end_frame);
        if(mode == 0) {
            bindClickListener(endCardLayout);
        }

        NagaRoundLayout endAppBkg = new NagaRoundLayout(context);
        endAppBkg.setRadius(NagaUtils.dpToPxFloat(5,context));
        ImageView endAppImage = new ImageView(context);
        endAppImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader endIconLoader = new ImageLoader(context);
        endIconLoader.url = adData.endCardInfo.iconUrl;
        endIconLoader.load(endAppImage);
        int end_app_width = (int) ((double) NagaUtils.getScreenWidth(context) * 0.15);
        endAppBkg.addView(endAppImage, new RelativeLayout.LayoutParams(end_app_width, end_app_width));
        LinearLayout.LayoutParams end_par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        endCardLayout.addView(endAppBkg, end_par);// image



        TextView end_app_title = new TextView(context);
        end_app_title.setText(adData.endCardInfo.description);
        end_app_title.setTextSize(10);
        end_app_title.setLines(2);
        end_app_title.setEllipsize(TextUtils.TruncateAt.END);
        end_app_title.setTextColor(Color.WHITE);
        end_app_title.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams app_title_par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        app_title_par.topMargin = NagaUtils.dpToPxInt(16, context);
        app_title_par.leftMargin = NagaUtils.dpToPxInt(35, context);
        app_title_par.rightMargin = NagaUtils.dpToPxInt(35, context);

        endCardLayout.addView(end_app_title, app_title_par); // text

        if(mode == 2){
            bindClickListener(endAppImage);
            bindClickListener(end_app_title);
        }
    }
}
