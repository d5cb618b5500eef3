package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.daltedex.ads.naga.core.view.widget.NagaRoundLayout;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;

public class AdTemplateView extends AdCardBuilder {

    public AdTemplateView(Context context) {
        super(context);
    }

    @Override
    public AdCardBuilder getSelf() {
        int width = (int) (NagaUtils.getScreenWidth(context) * 0.7);
        int height = width * 16 / 9 + width / 4;
        if (height > NagaUtils.getScreenHeight(context)) {
            float radio = NagaUtils.getScreenHeight(context) / (float) (height);
            height = NagaUtils.getScreenHeight(context);
            width *= radio;
        }

        RelativeLayout root = new RelativeLayout(context);
        GradientDrawable rootBackgroundBg = new GradientDrawable();
        rootBackgroundBg.setCornerRadius(NagaUtils.dpToPxRounded(5, context));
        rootBackgroundBg.setColor(Color.WHITE);
        root.setBackground(rootBackgroundBg);
        if (mode == 0) {
            bindClickListener(root);
        }

        RelativeLayout header = new RelativeLayout(context);
        GradientDrawable headerBg = new GradientDrawable();
        int radio = NagaUtils.dpToPxInt(5, context);
        headerBg.setCornerRadii(new float[]{radio, radio, radio, radio, 0, 0, 0, 0});
        header.setBackground(headerBg);
        header.setId(ViewUtils.generateViewId());


        RelativeLayout.LayoutParams headerLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 4);
        headerLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        root.addView(header, headerLp);

        // image
        NagaRoundLayout imageLay = new NagaRoundLayout(context);
        imageLay.setId(ViewUtils.generateViewId());
        imageLay.setRadius(NagaUtils.dpToPxFloat(5, context));

        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader il = new ImageLoader(context);
        il.url = adData.endCardInfo.iconUrl;
        il.load(imageView);
        int imageSize = (int) (width / 4 * 0.66);
        RelativeLayout.LayoutParams imageLp = new RelativeLayout.LayoutParams(imageSize, imageSize);
        imageLay.addView(imageView, imageLp);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = NagaUtils.dpToPxInt(8, context);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        header.addView(imageLay, lp);

        // button
        ProgressButton actionBtn = new ProgressButton(context);
        actionBtn.setProgressColor(0xFF70B54A);
        actionBtn.setProgressTextColor(0xFF4C7324);
        int strokeWidth = NagaUtils.dpToPxRounded(1, context);
        actionBtn.normalBackground.setStroke(strokeWidth, 0xFFF8A337);

        actionBtn.setCornerRadius(NagaUtils.dpToPxInt(5, context));
        actionBtn.setId(ViewUtils.generateViewId());
        actionBtn.setClickable(false);
        actionBtn.setAllCaps(false);
        actionBtn.setTextColor(0xFFF8A337);
        actionBtn.setText(adData.endCardInfo.category);
        actionBtn.setTextSize(13);
        actionBtn.setGravity(Gravity.CENTER);
        int padding = NagaUtils.dpToPxRounded(5, context);
        actionBtn.setPadding(padding, 0, padding, 0);
        actionBtn.setLines(1);
        actionBtn.setEllipsize(TextUtils.TruncateAt.END);

        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(NagaUtils.dpToPxRounded(5, context));
        bg.setStroke(NagaUtils.dpToPxRounded(1, context), 0xFFF8A337);
        bg.setColor(Color.WHITE);
        actionBtn.setBackground(bg);

        int btnHeight = (int) (width / 4 * 0.39);
        int btnWidth = (int) (btnHeight / 0.32);
        RelativeLayout.LayoutParams actionLp = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        actionLp.rightMargin = NagaUtils.dpToPxInt(8, context);
        actionLp.addRule(RelativeLayout.CENTER_VERTICAL);
        actionLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        header.addView(actionBtn, actionLp);
        bindClickListener(actionBtn);
        // desc
        LinearLayout vertical = new LinearLayout(context);
        vertical.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams verticalLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        verticalLp.leftMargin = NagaUtils.dpToPxInt(10, context);
        verticalLp.rightMargin = NagaUtils.dpToPxInt(10, context);
        verticalLp.addRule(RelativeLayout.CENTER_VERTICAL);
        verticalLp.addRule(RelativeLayout.RIGHT_OF, imageLay.getId());
        verticalLp.addRule(RelativeLayout.LEFT_OF, actionBtn.getId());

        header.addView(vertical, verticalLp);
        TextView textTxt = new TextView(context);
        textTxt.setTextColor(0xFF393939);
        textTxt.setGravity(Gravity.CENTER_VERTICAL);

        textTxt.setText(adData.endCardInfo.landingUrl);
        textTxt.setLines(1);
        textTxt.setEllipsize(TextUtils.TruncateAt.END);
        textTxt.setTextSize(12);
        vertical.addView(textTxt, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView descTxt = new TextView(context);
        descTxt.setTextColor(0xFF525252);
        descTxt.setGravity(Gravity.CENTER_VERTICAL);

        descTxt.setText(adData.endCardInfo.packageName);
        descTxt.setLines(1);
        descTxt.setEllipsize(TextUtils.TruncateAt.END);
        descTxt.setTextSize(10);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.topMargin = NagaUtils.dpToPxInt(8, context);
        vertical.addView(descTxt, llp);
        if (mode == 2) {
            bindClickListener(imageView);
            bindClickListener(textTxt);
            bindClickListener(descTxt);
        }

        // content image
        FrameLayout contentLay = new FrameLayout(context);
        RelativeLayout.LayoutParams coverLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        coverLp.addRule(RelativeLayout.BELOW, header.getId());
        root.addView(contentLay, coverLp);

        NagaRoundLayout imageLay2 = new NagaRoundLayout(context);
        int radio2 = NagaUtils.dpToPxInt(5, context);
        imageLay2.setRadii(new float[]{0, 0, 0, 0, radio2, radio2, radio2, radio2});
        ImageView coverImageView = new ImageView(context);
        coverImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader il2 = new ImageLoader(context);
        il2.url = adData.endCardInfo.coverUrl;
        il2.load(coverImageView);
        RelativeLayout.LayoutParams cl2p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageLay2.addView(coverImageView, cl2p);
        FrameLayout.LayoutParams imgp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imgp.gravity = Gravity.CENTER;
        contentLay.addView(imageLay2, imgp);
        if (mode == 2) {
            bindClickListener(coverImageView);
        }

        AdLabel adLabel = new AdLabel(context);
        FrameLayout.LayoutParams adLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLp.gravity = Gravity.TOP | Gravity.START;
        adLp.setMargins(NagaUtils.dpToPxRounded(5, context), NagaUtils.dpToPxRounded(5, context), 0, 0);
        contentLay.addView(adLabel, adLp);

        FrameLayout.LayoutParams fp = new FrameLayout.LayoutParams(width, height);
        fp.gravity = Gravity.CENTER;
        addView(root, fp);
        return this;
    }
}
