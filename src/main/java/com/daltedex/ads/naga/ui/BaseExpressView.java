package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.daltedex.ads.naga.DislikeInteractionCallback;
import com.daltedex.ads.naga.ExpressColorConfig;
import com.daltedex.ads.naga.R;
import com.valdevan.games.free.merge.building.android.StringFog;

public abstract class BaseExpressView extends FrameLayout {
    public ProgressTextView ctaButton;
    public TextView titleView;
    public TextView descView;
    public ImageView iconView;
    public ImageView closeButton;

    public BaseExpressView(Context context) {
        super(context);
        this.context = context;
    }

    public int layoutType;

    private int getLayout() {
        if (layoutType != 1) {
            return R.layout.__naga__ne_t0;
        }
        return R.layout.__naga__ne_t0;
    }

    public Context context;
    public AdData adData;
    public AdSession statsReporter;
    public boolean clicked;
    public Marker listener;
    public int style;
    public AppDownloadHandler ctaHandler;

    public BaseExpressView inflateLayout(int type) {
        this.layoutType = type;
        int layout = getLayout();
        if (layout == 0) {
            return this;
        }
        View mainView = LayoutInflater.from(context)
                .inflate(layout, this);
        if (style == 0) {
            mainView.setOnClickListener(clickListener);
        }

        attachContainer(mainView.findViewById(R.id.mainContainerFl));
        descView = mainView.findViewById(R.id.descTv);
        descView.setText(adData.endCardInfo.packageName);
        if (style == 2) {
            descView.setOnClickListener(clickListener);
        }
        closeButton = mainView.findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Marker listener = BaseExpressView.this.listener;
                if (listener != null) {
                    DislikeInteractionCallback dislikeInteractionCallback = ((AdFlowListener) listener).outer.dislikeCallback;
                    if (dislikeInteractionCallback != null) {
                        dislikeInteractionCallback.onSelected(-1, StringFog.decrypt(""));
                    }
                }
            }
        });
        titleView = mainView.findViewById(R.id.titleTv);
        if (style == 2) {
            titleView.setOnClickListener(clickListener);
        }
        titleView.setText(adData.endCardInfo.landingUrl);

        iconView = mainView.findViewById(R.id.adIcon);
        ctaButton = mainView.findViewById(R.id.cta);
        ctaButton.setText(adData.endCardInfo.category);
        AdDetails adInfo = adData.endCardInfo;
        if (adInfo.minSdk > 0 && adInfo.minSdk <= 3 && !TextUtils.isEmpty(adInfo.md5)) {
            ctaHandler = new AppDownloadHandler(context, ctaButton, statsReporter);
            ctaButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicked = true;
                    if (listener != null) {
                        ((AdFlowListener) listener).outer.reportAction(StringFog.decrypt(""));
                    }
                    ctaHandler.handleClick();
                }
            });
        } else {
            ctaButton.setOnClickListener(clickListener);
        }
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adData.endCardInfo.expireTime < 0) {
            closeButton.setVisibility(GONE);
        } else if (adData.endCardInfo.expireTime == 0) {
            closeButton.setVisibility(VISIBLE);
        } else {
            MainThread.postDelayed(showCloseIconTask, adData.endCardInfo.expireTime);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MainThread.removeCallbacks(showCloseIconTask);
        if (ctaHandler != null) {
            ctaHandler.cancelDownload();
        }
    }

    public void setColorConfig(ExpressColorConfig config) {
        if (ctaButton != null) {
            ctaButton.setGradientColors(config.ctaStart, config.ctaEnd);
            ctaButton.setTextColor(config.ctaText);
        }
        if (titleView != null) {
            titleView.setTextColor(config.title);
        }
        if (descView != null) {
            descView.setTextColor(config.desc);
        }
        if (closeButton != null) {
            Drawable drawable = closeButton.getDrawable();
            int tintColor = config.close;

            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, tintColor);
            closeButton.setImageDrawable(drawable);
        }
        if (iconView != null) {
            Drawable drawable = iconView.getDrawable();
            int tintColor = config.desc;
            drawable = DrawableCompat.wrap(drawable.mutate());
            DrawableCompat.setTint(drawable, tintColor);
            iconView.setImageDrawable(drawable);
        }
        setBackgroundColor(config.templateBackground);
    }

    public Runnable showCloseIconTask = new Runnable() {
        @Override
        public void run() {
            if (closeButton != null) {
                closeButton.setVisibility(VISIBLE);
            }
        }
    };

    public View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onAdClick();
        }
    };

    public void onAdClick() {
        AdDetails adInfo = adData.endCardInfo;
        if (adInfo.minSdk <= 0 || adInfo.minSdk > 3 || TextUtils.isEmpty(adInfo.md5)) {
            clicked = true;
        }
        if (listener != null) {
            AdFlowListener rl = (AdFlowListener) listener;
            rl.outer.handleAdClick(AdFlowController.getModel(rl.outer).endCardInfo.clickUrl, null);
        }
    }

    public abstract void attachContainer(FrameLayout mainContainerFl);
}
