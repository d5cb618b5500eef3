package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Ad view that builds either a template card (video layout type above zero) or a built-in end-card
 * layout, and reports visibility through a pre-draw listener.
 */
public class NativeAdView extends AdPresenter implements AdViewListener {
    public NativeAdView(Context context) {
        super(context);
    }

    public static boolean isShown(NativeAdView v) {
        return v.exposed;
    }

    @Override
    public void onStart() {
        handleAdClick(adData.endCardInfo.coverImage, null);
    }

    @Override
    public void onFinish() {
        reportAction(null);
    }

    @Override
    public void dismiss() {
        exposed = true;
    }

    /**
     * A positive layout type picks a card builder and returns early; zero or below falls through
     * to the built-in layout. Type 10 and 20 map to their own builders, any other positive type
     * uses the generic builder.
     */
    public final void buildLayout() {
        // The click mode read here controls the built-in layout: mode 0 lets a tap anywhere on the
        // root close it, mode 2 makes the preview, caption, icon and texts clickable.
        final int mode = adData.appInfo.getInt(StringFog.decrypt("VwBMD0JQOlsKWFUIV1VUVWYASgNV"));
        final int type = adData.videoInfo.layoutType;
        int cornerRadius;
        if (type > 0) {
            AdCardBuilder adCard = null;
            if (type == 10) {
                adCard = new AdTemplateView(context);
            } else if (type == 20) {
                adCard = new AdTemplateView(context);
            } else {
                adCard = new AdCardBuilder(context);
            }
            adCard.mode = mode;
            adCard.actionListener = this;
            adCard.session = session;
            adCard.adData = adData;
            // Mode, owner, session and data must be assigned before build(), which reads them.
            adCard.getSelf();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);//设置屏幕中间
            layoutParams.gravity = Gravity.CENTER;
            addView(adCard, layoutParams);
            return;
        }
        AdClickFrameLayout adCard = new AdClickFrameLayout(context);
        adCard.mode = mode;
        adCard.listener = this;
        adCard.adInfo = adData;
        RelativeLayout root = new RelativeLayout(adCard.context);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        rootParams.gravity = Gravity.CENTER;
        adCard.addView(root, rootParams);
        adCard.setBackgroundColor(Color.WHITE);
        // Only in mode 0 does a tap on the empty root area act as a close.
        if (adCard.mode == 0) {
            root.setOnClickListener(new CloseClickListener(adCard));
        }

        final int itemSpace = NagaUtils.dpToPxRounded(25, adCard.context);
        FrameLayout bg = new FrameLayout(adCard.context);
        bg.setId(ViewUtils.generateViewId());
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        root.addView(bg, bgParams);
        ImageView preview = new ImageView(adCard.context);
        preview.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader previewLoader = new ImageLoader(adCard.context);
        previewLoader.url = adCard.adInfo.endCardInfo.imageUrl;
        previewLoader.load(preview);
        // Preview height keeps a 16:9 ratio to the screen width, e.g. 1080 px wide gives 1080 * 9
        // / 16 = 607 px.
        int height = NagaUtils.getScreenWidth(adCard.context) * 9 / 16;
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height);
        previewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        bg.addView(preview, previewParams);
        if (adCard.mode == 2)
            adCard.bindClick(preview);

        int padding = NagaUtils.dpToPxRounded(5, adCard.context);
        AdLabel adLabel = new AdLabel(adCard.context);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        labelParams.gravity = Gravity.END | Gravity.BOTTOM;
        labelParams.setMargins(0, 0, padding, padding);
        bg.addView(adLabel, labelParams);

        // The button column is pinned to the bottom and gets an id so the middle group can be
        // placed above it.
        LinearLayout layout = new LinearLayout(adCard.context);
        layout.setId(ViewUtils.generateViewId());
        layout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams btnGroupParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        btnGroupParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        btnGroupParams.bottomMargin = itemSpace;
        root.addView(layout, btnGroupParams);

        int margin = NagaUtils.dpToPxRounded(50, adCard.context);
        int btnHeight = NagaUtils.dpToPxRounded(48, adCard.context);
        // Same 5 dp radius is shared by both button backgrounds.
        cornerRadius = NagaUtils.dpToPxRounded(5, adCard.context);

        TextView title = new TextView(adCard.context);
        title.setTextColor(0xFF2B2B2B);
        title.setTextSize(16);
        title.setText(adCard.adInfo.endCardInfo.caption);
        title.setGravity(Gravity.CENTER);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleParams.setMargins(margin, 0, margin, 0);
        layout.addView(title, titleParams);
        if (adCard.mode == 2)
            adCard.bindClick(title);

        TextView btn = new TextView(adCard.context);
        btn.setTextColor(0xFFFFFFFF);
        btn.setTextSize(19);
        btn.setText(StringFog.decrypt("3/mX"));
        btn.setGravity(Gravity.CENTER);
        btn.setMaxLines(1);
        btn.setEllipsize(TextUtils.TruncateAt.END);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(cornerRadius);
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // Left-to-right gradient between two packed ARGB colours for the primary button.
        background.setColors(new int[]{-12268564, -7816449});
        btn.setBackground(background);
        final int padding1 = NagaUtils.dpToPxRounded(12, adCard.context);
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                btnHeight);
        btnParams.gravity = Gravity.CENTER_HORIZONTAL;
        btnParams.setMargins(itemSpace, padding1, itemSpace, 0);
        layout.addView(btn, btnParams);
        // The primary button always gets its click listener, whatever the mode.
        btn.setOnClickListener(new CloseClickListener(adCard));

        int stroke = NagaUtils.dpToPxRounded(0.5f, adCard.context);
        btn = new TextView(adCard.context);
        btn.setTextColor(0xFF595959);
        btn.setTextSize(19);
        btn.setText(StringFog.decrypt("3PGe"));
        btn.setGravity(Gravity.CENTER);
        btn.setMaxLines(1);
        btn.setEllipsize(TextUtils.TruncateAt.END);
        background = new GradientDrawable();
        background.setCornerRadius(cornerRadius);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setStroke(stroke, 0xFF595959);
        background.setColor(Color.WHITE);
        btn.setBackground(background);
        final int padding2 = NagaUtils.dpToPxRounded(12, adCard.context);
        btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                btnHeight);
        btnParams.gravity = Gravity.CENTER_HORIZONTAL;
        btnParams.setMargins(itemSpace, padding2, itemSpace, 0);
        layout.addView(btn, btnParams);
        // The outlined secondary button likewise is always clickable, independent of mode.
        btn.setOnClickListener(new CloseClickListener(adCard));

        RelativeLayout group = new RelativeLayout(adCard.context);
        btnGroupParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The middle group fills the space between the preview area and the button column, so both
        // need ids assigned above.
        btnGroupParams.addRule(RelativeLayout.BELOW, bg.getId());
        btnGroupParams.addRule(RelativeLayout.ABOVE, layout.getId());
        root.addView(group, btnGroupParams);

        margin = NagaUtils.dpToPxRounded(50, adCard.context);
        ImageView iconView = new ImageView(adCard.context);
        iconView.setId(ViewUtils.generateViewId());
        iconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader iconLoader = new ImageLoader(adCard.context);
        iconLoader.url = adCard.adInfo.endCardInfo.iconUrl;
        iconLoader.load(iconView);
        // The same 64 dp value is used as the icon's width and height, not as a margin.
        final int bottomMargin = NagaUtils.dpToPxRounded(64, adCard.context);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                bottomMargin,
                bottomMargin);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        group.addView(iconView, iconParams);

        title = new TextView(adCard.context);
        title.setTextColor(0xFF2B2B2B);
        title.setTextSize(19);
        title.setText(adCard.adInfo.endCardInfo.title);
        title.setGravity(Gravity.CENTER);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The name text sits above the centred icon and the description below it, splitting the
        // group's space around the icon.
        textParams.addRule(RelativeLayout.ABOVE, iconView.getId());
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textParams.setMargins(margin, 0, margin, 0);
        group.addView(title, textParams);

        title = new TextView(adCard.context);
        title.setTextColor(0xFF424242);
        title.setTextSize(15);
        title.setText(adCard.adInfo.endCardInfo.description);
        title.setGravity(Gravity.CENTER);
        title.setMaxLines(3);
        title.setEllipsize(TextUtils.TruncateAt.END);
        textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        textParams.addRule(RelativeLayout.BELOW, iconView.getId());
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textParams.setMargins(margin, 0, margin, 0);
        group.addView(title, textParams);

        // Child indexes follow insertion order into the group: 0 is the icon, 1 the name, 2 the
        // description. Reordering the addView calls changes what gets bound.
        if (adCard.mode == 2) {
            adCard.bindClick(group.getChildAt(1));
            adCard.bindClick(group.getChildAt(0));
            adCard.bindClick(group.getChildAt(2));
        }

        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);//设置屏幕中间
        frameParams.gravity = Gravity.CENTER;
        addView(adCard, frameParams);
    }

    @Override
    public void setData(AdData adData) throws AdException {
        super.setData(adData);
        if (!UrlUtils.isNetworkUrl(this.adData.endCardInfo.imageUrl))
            throw new AdException(AdError2.IMAGE_URL_INVALID);
        try {
            // Elapsed-realtime timestamps taken before and after building are stored in the
            // session under two keys, so their difference is the build time.
            session.putExtra(StringFog.decrypt("VQ5ZAg=="), String.valueOf(SystemClock.elapsedRealtime()));
            buildLayout();

            // The observer may already be dead; adding to a dead observer would throw.
            if (getViewTreeObserver().isAlive())
                getViewTreeObserver().addOnPreDrawListener(new VisibilityPreDrawListener(this));
            session.putExtra(StringFog.decrypt("VQ5ZAlFR"), String.valueOf(SystemClock.elapsedRealtime()));
        } catch (Exception e) {
            throw new AdException(AdError2.RENDER_FAILED);
        }
    }

    @Override
    public void release() {
        // Only a video component callback needs releasing; other callbacks are left alone.
        if (adStateListener instanceof VideoAdComponent)
            ((VideoAdComponent) adStateListener).onClose();
    }
}
