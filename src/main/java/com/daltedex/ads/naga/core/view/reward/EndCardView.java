package com.daltedex.ads.naga.core.view.reward;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.ui.AdData;
import com.daltedex.ads.naga.ui.AdInfoParcel;
import com.daltedex.ads.naga.ui.AdSession;
import com.daltedex.ads.naga.ui.AdWebView3;
import com.daltedex.ads.naga.ui.AppDownloadHandler;
import com.daltedex.ads.naga.ui.ConsumeTouchListener;
import com.daltedex.ads.naga.ui.CreativeButtonController;
import com.daltedex.ads.naga.ui.DownloadListenerAdapter;
import com.daltedex.ads.naga.ui.EndCardCallback;
import com.daltedex.ads.naga.ui.EndCardPreDrawListener;
import com.daltedex.ads.naga.ui.ImageLoader;
import com.daltedex.ads.naga.ui.JsBridge2;
import com.daltedex.ads.naga.ui.JsonTimeWriter;
import com.daltedex.ads.naga.ui.NagaUtils;
import com.daltedex.ads.naga.ui.PlayEventReporter;
import com.daltedex.ads.naga.ui.RingProgressView;
import com.daltedex.ads.naga.ui.TouchBlocker;
import com.daltedex.ads.naga.ui.ViewUtils;
import com.daltedex.ads.naga.ui.WebViewJsBridge;
import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.daltedex.ads.naga.core.view.widget.NagaRoundLayout;
import com.daltedex.ads.naga.core.view.widget.ProgressButton;
import com.daltedex.ads.naga.core.view.widget.RatingBar;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

public class EndCardView extends FrameLayout {
    public Context context;
    public AdData adInfo;
    public int cardStyle;

    public AdWebView3 webView;

    public EndCardListener listener;

    public CreativeButtonController downloadHelper;

    public AppDownloadHandler impressionTracker = null;

    public boolean released;

    public AdSession adSession;

    public interface EndCardListener {
        void onClose();
        void onCardClick(String details, List<Integer> touchPoints);
        void onCtaClick(List<Integer> touchPoints);
    }

    public EndCardView(Context context) {
        this(context, null);
    }

    public EndCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EndCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public List<Integer> touchPoints;

    public RingProgressView animatedView;
    public ProgressButton ctaButton;

    public AnimatorSet animator;

    /** When the CTA animates (set by its host; no animation without it). */
    public com.daltedex.ads.naga.ui.AdLayoutConfig ctaConfig;

    /** Told when the web end card fails to load, when a host set one. */
    public interface LoadFailCallback {
        void onFailed();
    }

    public LoadFailCallback callback;

    /** The CTA animation ended: the button goes back to its resting size. */
    public static void onCtaAnimationStopped(EndCardView view) {
        if (view.ctaButton != null) {
            view.ctaButton.setScaleX(1f);
            view.ctaButton.setScaleY(1f);
        }
    }

    /** The web end card could not be loaded: it is hidden. */
    public void onLoadFailed() {
        if (webView != null) {
            webView.setVisibility(GONE);
        }
    }

    public static boolean setClicked(EndCardView view, boolean clicked) {
        view.clicked = clicked;
        return clicked;
    }

    public static void ensureImpressionTracker(EndCardView view) {
        view.initImpressionTracker();
    }

    public void initImpressionTracker() {
        if (impressionTracker == null) {
            if (adInfo.endCardInfo.minSdk >= 1 && adInfo.endCardInfo.minSdk <= 3 && !TextUtils.isEmpty(adInfo.endCardInfo.md5)) {
                PlayEventReporter handler = new PlayEventReporter(new JsonTimeWriter(new WebViewJsBridge(webView)));
                impressionTracker = new AppDownloadHandler(context, handler, adSession);
            }
        }
    }

    public void bindAd(AdSession mSession, AdData data, EndCardListener listener) {
        this.adInfo = data;
        this.released = false;
        this.adSession = mSession;
        this.listener = listener;
        this.cardStyle = data.appInfo.getInt(StringFog.decrypt(""));

        if (this.adInfo == null || this.adInfo.endCardInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(this.adInfo.endCardInfo.htmlTemplate)) {
            setBackgroundColor(Color.TRANSPARENT);
        } else if (this.adInfo.endCardInfo.retryCount == 1 && this.adInfo.priority == 16) {
            setBackgroundColor(0xA6000000);
        } else {
            setBackgroundColor(0x80000000);
        }
        if (!TextUtils.isEmpty(this.adInfo.endCardInfo.htmlTemplate)) {
            AdWebView3 builder = new AdWebView3(context);
            builder.url = this.adInfo.endCardInfo.htmlTemplate;
            builder.listener = new EndCardCallback(this);
            this.webView = builder.loadContent();
            bindTouchTracking(webView);
            webView.setBackgroundColor(Color.TRANSPARENT);
            if (adSession != null) {
                AdInfoParcel parcel = AdInfoParcel.fromAd(mSession, adInfo.endCardInfo.htmlTemplate);
                JsBridge2 jsBridge = new JsBridge2(context, webView, parcel);
                webView.addJavascriptInterface(jsBridge, StringFog.decrypt(""));
            }
            LayoutParams params = new LayoutParams(-1, -1);
            params.gravity = Gravity.CENTER;
            addView(webView, params);
        } else if (this.adInfo.endCardInfo.retryCount == 1 && this.adInfo.priority == 16) {

            LinearLayout contentView = new LinearLayout(context);
            contentView.setOrientation(LinearLayout.VERTICAL);
            contentView.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addView(contentView, params);

            NagaRoundLayout logoLayout = new NagaRoundLayout(context);
            logoLayout.setRadius(NagaUtils.dpToPxFloat(10, context));
            {
                ImageView logoView = new ImageView(context);
                logoView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader loader = new ImageLoader(context);
                loader.url = this.adInfo.endCardInfo.ctaText;
                loader.load(logoView);
                logoLayout.addView(logoView, new FrameLayout.LayoutParams(
                        NagaUtils.dpToPxRounded(72, context),
                        NagaUtils.dpToPxRounded(72, context)));
            }
            contentView.addView(logoLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView titleView = new TextView(context);
            {
                titleView.setTextColor(Color.WHITE);
                titleView.setTextSize(16.0f);
                titleView.setText(this.adInfo.endCardInfo.landingUrl);
                titleView.setGravity(Gravity.CENTER);
                titleView.setMaxLines(1);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
            }
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = NagaUtils.dpToPxRounded(20, context);
            titleParams.leftMargin = NagaUtils.dpToPxRounded(100, context);
            titleParams.rightMargin = NagaUtils.dpToPxRounded(100, context);
            contentView.addView(titleView, titleParams);

            RelativeLayout descLayout = new RelativeLayout(context);
            LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            descParams.topMargin = NagaUtils.dpToPxRounded(16, context);
            descParams.leftMargin = NagaUtils.dpToPxRounded(80, context);
            descParams.rightMargin = NagaUtils.dpToPxRounded(80, context);
            contentView.addView(descLayout, descParams);

            TextView descView = new TextView(context);
            {
                descView.setTextColor(0xFFE8E8E8);
                descView.setTextSize(13.0f);
                descView.setText(this.adInfo.endCardInfo.packageName);
                descView.setGravity(Gravity.CENTER);
                descView.setMaxLines(1);
                descView.setEllipsize(TextUtils.TruncateAt.END);
                descView.setId(ViewUtils.generateViewId());
                descView.setPadding(0, 0, NagaUtils.dpToPxRounded(30, context), 0);
                descLayout.addView(descView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
            AdLabel labelView = new AdLabel(context);
            {
                RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                labelParams.addRule(RelativeLayout.ALIGN_RIGHT, descView.getId());
                labelParams.addRule(RelativeLayout.ALIGN_BOTTOM, descView.getId());
                descLayout.addView(labelView, labelParams);
            }


            LinearLayout commentLayout = new LinearLayout(context);
            {
                LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ratingParams.topMargin = NagaUtils.dpToPxRounded(20, context);
                contentView.addView(commentLayout, ratingParams);
            }

            if (this.adInfo.endCardInfo.rating > 0.f) {
                RatingBar ratingView = new RatingBar(context);
                {
                    ratingView.setRating(this.adInfo.endCardInfo.rating);
                    ratingView.setTint(0xFFFFBB50);
                    LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(NagaUtils.dpToPxRounded(96, context), NagaUtils.dpToPxRounded(16, context));
                    ratingParams.gravity = Gravity.CENTER;
                    commentLayout.addView(ratingView, ratingParams);
                }
            }
            if (!TextUtils.isEmpty(this.adInfo.endCardInfo.brandName)) {
                TextView companyView = new TextView(context);
                {
                    companyView.setTextColor(0xFFEDEDED);
                    companyView.setTextSize(12.0f);
                    companyView.setText(this.adInfo.endCardInfo.packageName);
                    companyView.setGravity(Gravity.CENTER);
                    companyView.setMaxLines(1);
                    companyView.setMaxEms(8);
                    companyView.setEllipsize(TextUtils.TruncateAt.END);
                    companyView.setText(StringFog.decrypt("") + adInfo.endCardInfo.brandName + StringFog.decrypt(""));
                    LinearLayout.LayoutParams companyParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    companyParams.gravity = Gravity.CENTER;
                    companyParams.leftMargin = NagaUtils.dpToPxRounded(6, context);
                    commentLayout.addView(companyView, companyParams);
                }
            }

            ctaButton = new ProgressButton(context);
            {
                ctaButton.getPaint().setFakeBoldText(true);
                ctaButton.setBackgroundResource(R.drawable.__naga__reward_bar_cta_bg_1);
                ctaButton.setProgressColors(new int[]{0xFFFFDF7C, 0xFFEEAC3A});
                ctaButton.setProgressTextColor(0xFF8F5C19);
                ctaButton.setCornerRadius(NagaUtils.dpToPxInt(6.5f, context));
                ctaButton.setTextColor(0xFF8F5C19);
                ctaButton.setAllCaps(false);
                ctaButton.setTextSize(18.f);
                ctaButton.setGravity(Gravity.CENTER);
                ctaButton.setMaxLines(1);
                ctaButton.setEllipsize(TextUtils.TruncateAt.END);
                ctaButton.setPadding(NagaUtils.dpToPxRounded(8, context), 0, NagaUtils.dpToPxRounded(8, context), 0);
                ctaButton.setText(this.adInfo.endCardInfo.category);
            }
            LinearLayout.LayoutParams ctaParams = new LinearLayout.LayoutParams(NagaUtils.dpToPxRounded(306, context), NagaUtils.dpToPxRounded(45, context));
            ctaParams.gravity = Gravity.CENTER;
            ctaParams.topMargin = NagaUtils.dpToPxRounded(27, context);
            contentView.addView(ctaButton, ctaParams);
            bindTouchTracking(ctaButton);
            bindDownloadButton(ctaButton);

            if (cardStyle == 0) {
                bindTouchTracking(this);
                bindClickListener(this);
            } else if (cardStyle == 2 || cardStyle == 3) {
                bindTouchTracking(logoLayout);
                bindClickListener(logoLayout);

                bindTouchTracking(titleView);
                bindClickListener(titleView);

                bindTouchTracking(descView);
                bindClickListener(descView);

                bindTouchTracking(commentLayout);
                bindClickListener(commentLayout);

                if (cardStyle == 3) {
                    bindTouchTracking(this);
                    bindClickListener(this);
                    contentView.setOnTouchListener(new ConsumeTouchListener(this));
                }
            }

        } else {
            LinearLayout contentView = new LinearLayout(context);
            contentView.setOrientation(LinearLayout.VERTICAL);
            contentView.setGravity(Gravity.CENTER);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(NagaUtils.dpToPxRounded(5, context));
            drawable.setColor(0xC4FFFFFF);
            contentView.setBackground(drawable);

            LayoutParams params = new LayoutParams(NagaUtils.getScreenWidth(context), LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addView(contentView, params);

            NagaRoundLayout logoLayout = new NagaRoundLayout(context);
            logoLayout.setRadius(NagaUtils.dpToPxFloat(10, context));
            {
                ImageView logoView = new ImageView(context);
                logoView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoader loader = new ImageLoader(context);
                loader.url = this.adInfo.endCardInfo.ctaText;
                loader.load(logoView);
                logoLayout.addView(logoView, new FrameLayout.LayoutParams(
                        NagaUtils.dpToPxRounded(80, context),
                        NagaUtils.dpToPxRounded(80, context)));
            }
            LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            logoParams.topMargin = NagaUtils.dpToPxRounded(32, context);
            contentView.addView(logoLayout, logoParams);

            TextView titleView = new TextView(context);
            {
                titleView.setTextColor(0xFF424242);
                titleView.setTextSize(25.0f);
                titleView.setText(this.adInfo.endCardInfo.landingUrl);
                titleView.setGravity(Gravity.CENTER);
                titleView.setMaxLines(1);
                titleView.setEllipsize(TextUtils.TruncateAt.END);
            }
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = NagaUtils.dpToPxRounded(32, context);
            titleParams.leftMargin = NagaUtils.dpToPxRounded(10, context);
            titleParams.rightMargin = NagaUtils.dpToPxRounded(10, context);
            contentView.addView(titleView, titleParams);

            TextView descView = new TextView(context);
            {
                descView.setTextColor(0xFF414141);
                descView.setTextSize(15.0f);
                descView.setText(this.adInfo.endCardInfo.packageName);
                descView.setGravity(Gravity.CENTER);
                descView.setMaxLines(1);
                descView.setEllipsize(TextUtils.TruncateAt.END);
            }
            if (this.adInfo.priority == 16) {
                RelativeLayout descLayout = new RelativeLayout(context);
                LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                descParams.topMargin = NagaUtils.dpToPxRounded(18, context);
                descParams.leftMargin = NagaUtils.dpToPxRounded(10, context);
                descParams.rightMargin = NagaUtils.dpToPxRounded(10, context);
                contentView.addView(descLayout, descParams);

                descView.setId(ViewUtils.generateViewId());
                descView.setPadding(0, 0, NagaUtils.dpToPxRounded(30, context), 0);
                descLayout.addView(descView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                AdLabel labelView = new AdLabel(context);
                RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                labelParams.bottomMargin = NagaUtils.dpToPxRounded(3, context);
                labelParams.addRule(RelativeLayout.ALIGN_RIGHT, descView.getId());
                labelParams.addRule(RelativeLayout.ALIGN_BOTTOM, descView.getId());
                descLayout.addView(labelView, labelParams);
            } else {
                LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                descParams.topMargin = NagaUtils.dpToPxRounded(18, context);
                descParams.leftMargin = NagaUtils.dpToPxRounded(10, context);
                descParams.rightMargin = NagaUtils.dpToPxRounded(10, context);
                contentView.addView(descView, descParams);
            }

            LinearLayout commentLayout = new LinearLayout(context);
            {
                LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                ratingParams.topMargin = NagaUtils.dpToPxRounded(20, context);
                contentView.addView(commentLayout, ratingParams);
            }

            if (this.adInfo.endCardInfo.rating > 0.f) {
                RatingBar ratingView = new RatingBar(context);
                {
                    ratingView.setRating(this.adInfo.endCardInfo.rating);
                    ratingView.setTint(0xFFFFBB50);
                    LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(NagaUtils.dpToPxRounded(160, context), NagaUtils.dpToPxRounded(28, context));
                    ratingParams.gravity = Gravity.CENTER;
                    commentLayout.addView(ratingView, ratingParams);
                }
            }
            if (!TextUtils.isEmpty(this.adInfo.endCardInfo.brandName)) {
                TextView companyView = new TextView(context);
                {
                    companyView.setTextColor(0xFF414141);
                    companyView.setTextSize(15.0f);
                    companyView.setText(this.adInfo.endCardInfo.packageName);
                    companyView.setGravity(Gravity.CENTER);
                    companyView.setMaxLines(1);
                    companyView.setMaxEms(8);
                    companyView.setEllipsize(TextUtils.TruncateAt.END);
                    companyView.setText(StringFog.decrypt("") + adInfo.endCardInfo.brandName + StringFog.decrypt(""));
                    LinearLayout.LayoutParams companyParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    companyParams.gravity = Gravity.CENTER;
                    companyParams.leftMargin = NagaUtils.dpToPxRounded(6, context);
                    commentLayout.addView(companyView, companyParams);
                }
            }

            FrameLayout buttonContainer = null;
            if (this.adInfo.endCardInfo.fileSize == 2) {
                buttonContainer = new FrameLayout(context);
                LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                containerParams.gravity = Gravity.CENTER;
                containerParams.topMargin = NagaUtils.dpToPxRounded(32, context);
                containerParams.bottomMargin = NagaUtils.dpToPxRounded(56, context);
                contentView.addView(buttonContainer, containerParams);
            }
            ctaButton = new ProgressButton(context);
            {
                ctaButton.setProgressColor(0xFF70B54A);
                ctaButton.setProgressTextColor(0xFF4C7324);
                ctaButton.normalBackground.setStroke(NagaUtils.dpToPxRounded(1, context), 0xFFF8A337);
                ctaButton.setCornerRadius(NagaUtils.dpToPxInt(7.5f, context));
                ctaButton.setAllCaps(false);
                ctaButton.setText(this.adInfo.endCardInfo.category);
                ctaButton.setTextSize(22.f);
                ctaButton.setGravity(Gravity.CENTER);
                ctaButton.setMaxLines(1);
                ctaButton.setEllipsize(TextUtils.TruncateAt.END);
                ctaButton.setPadding(NagaUtils.dpToPxRounded(8, context), 0, NagaUtils.dpToPxRounded(8, context), 0);
                GradientDrawable ctaBg = new GradientDrawable();
                ctaBg.setCornerRadius(NagaUtils.dpToPxRounded(10, context));
                ctaBg.setStroke(NagaUtils.dpToPxRounded(1, context), 0xFFF8A337);
                ctaBg.setColor(0xFFFFFFFF);
                ctaButton.setTextColor(0xFFF8A337);
                ctaButton.setBackground(ctaBg);
            }
            if (this.adInfo.endCardInfo.fileSize == 2 && buttonContainer != null) {
                LayoutParams buttonParams = new LayoutParams(NagaUtils.dpToPxRounded(240, context), NagaUtils.dpToPxRounded(50, context));
                buttonParams.gravity = Gravity.CENTER;
                buttonContainer.addView(ctaButton, buttonParams);

                animatedView = new RingProgressView(context, null, 0);
                LayoutParams viewParams = new LayoutParams(NagaUtils.dpToPxRounded(64, context), NagaUtils.dpToPxRounded(64, context));
                viewParams.gravity = Gravity.CENTER;
                buttonContainer.addView(animatedView, viewParams);
                if (Build.VERSION.SDK_INT >= 21) {
                    ctaButton.setStateListAnimator(null);
                }
            } else {
                LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(NagaUtils.dpToPxRounded(240, context), NagaUtils.dpToPxRounded(50, context));
                buttonParams.gravity = Gravity.CENTER;
                buttonParams.topMargin = NagaUtils.dpToPxRounded(32, context);
                buttonParams.bottomMargin = NagaUtils.dpToPxRounded(56, context);
                contentView.addView(ctaButton, buttonParams);
            }
            bindTouchTracking(ctaButton);
            bindDownloadButton(ctaButton);

            if (cardStyle == 0) {
                bindTouchTracking(this);
                bindClickListener(this);
            } else if (cardStyle == 2 || cardStyle == 3) {
                bindTouchTracking(logoLayout);
                bindClickListener(logoLayout);

                bindTouchTracking(titleView);
                bindClickListener(titleView);

                bindTouchTracking(descView);
                bindClickListener(descView);

                bindTouchTracking(commentLayout);
                bindClickListener(commentLayout);

                if (cardStyle == 3) {
                    bindTouchTracking(this);
                    bindClickListener(this);
                    contentView.setOnTouchListener(new TouchBlocker(this));
                }
            }
        }

        // Only the native card layouts register the pre-draw listener
        if (TextUtils.isEmpty(this.adInfo.endCardInfo.htmlTemplate) && getViewTreeObserver().isAlive()) {
            getViewTreeObserver().addOnPreDrawListener(new EndCardPreDrawListener(this));
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (downloadHelper != null) {
            downloadHelper.unregisterListener();
        }
        if (impressionTracker != null) {
            impressionTracker.cancelDownload();
        }
    }

    public boolean clicked;

    public final void bindTouchTracking(View view) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                touchPoints = ViewUtils.collectTouchPositions(EndCardView.this, event);
                return false;
            }
        });
    }

    public final void bindClickListener(View view){
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCardClick(null, touchPoints);
                }
            }
        });
    }

    public final void bindDownloadButton(final ProgressButton button) {
        if (button != null && downloadHelper == null) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    clicked = true;
                    if (adInfo.endCardInfo.minSdk > 0 && adInfo.endCardInfo.minSdk <= 3 && !TextUtils.isEmpty(adInfo.endCardInfo.md5)) {
                        if (listener != null) {
                            listener.onCtaClick(touchPoints);
                        }
                        if (downloadHelper != null) {
                            downloadHelper.onButtonClick(button);
                        }
                    } else {
                        if (listener != null) {
                            listener.onCardClick(null, touchPoints);
                        }
                    }
                }
            });
            downloadHelper = new CreativeButtonController(context, adSession, this.adInfo);
            if (this.adInfo.endCardInfo.retryCount == 1 && this.adInfo.priority == 16) {
                downloadHelper.startDownload(button,new DownloadListenerAdapter() {
                    GradientDrawable colorDrawable;
                    @Override
                    public void onDownloadActive(long downloaded, long total, String path) {
                        downloadHelper.enabled = false;
                        button.setProgress(NagaUtils.percentOfLong(downloaded, total));
                        if (colorDrawable == null) {
                            colorDrawable = new GradientDrawable();
                            colorDrawable.setCornerRadius(NagaUtils.dpToPxFloat(6.5f, context));
                            colorDrawable.setColor(0xFFE0E0E0);
                            button.setBackground(colorDrawable);
                        }
                    }

                    @Override
                    public void onDownloadPaused(long downloaded, long total, String path) {
                        downloadHelper.enabled = false;
                        button.setVisualProgress(NagaUtils.percentOfLong(downloaded, total));
                        if (colorDrawable == null) {
                            colorDrawable = new GradientDrawable();
                            colorDrawable.setCornerRadius(NagaUtils.dpToPxFloat(6.5f, context));
                            colorDrawable.setColor(0xFFE0E0E0);
                            button.setBackground(colorDrawable);
                        }
                        button.setText(getResources().getString(R.string.__naga__creative_continue_download));
                    }

                    @Override
                    public void onDownloadFinished(long totalSize, String path) {
                        downloadHelper.enabled = false;
                        button.setText(getResources().getString(R.string.__naga__creative_install_app));
                        button.showProgressBackground();
                    }

                    @Override
                    public void onDownloadFailed(long downloaded, long total, String path) {
                        downloadHelper.enabled = true;
                        button.setText(adInfo.endCardInfo.category);
                        button.showProgressBackground();
                    }

                    @Override
                    public void onInstalled(String path, String packageName) {
                        downloadHelper.enabled = false;
                        downloadHelper.packageName = packageName;
                        button.setText(getResources().getString(R.string.__naga__creative_open_app));
                        button.showProgressBackground();
                    }
                });
            } else {
                downloadHelper.bindButton(button);
            }
        }
    }

    public static void updateButtonStyle(EndCardView view) {
        if (view.ctaButton.getBackground() instanceof GradientDrawable) {
            GradientDrawable bg = (GradientDrawable)view.ctaButton.getBackground();
            bg.setCornerRadius(NagaUtils.dpToPxRounded(10, view.context));
            if (view.downloadHelper.enabled) {
                bg.setStroke(NagaUtils.dpToPxRounded(1, view.context), 0xFFF8A337);
                bg.setColor(0xFFFFFFFF);
                view.ctaButton.setTextColor(0xFFF8A337);
            } else {
                view.ctaButton.setTextColor(0xFF20550F);
            }
            view.ctaButton.setBackground(bg);
        } else {
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(NagaUtils.dpToPxRounded(10, view.context));
            bg.setStroke(NagaUtils.dpToPxRounded(1, view.context), 0xFFF8A337);
            bg.setColor(0xFFFFFFFF);
            view.ctaButton.setTextColor(0xFFF8A337);
            view.ctaButton.setBackground(bg);
        }
    }

    public void release() {
        this.released = true;
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        if (animatedView != null) {
            animatedView.cancelAnimation();
        }
        if (webView != null) {
            webView.destroy();
        }
    }
}
