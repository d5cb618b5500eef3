package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * <b>ImageAdView</b> is for image advertisement.
 */
public class ImageAdView2 extends SplashSkipView {

    public ImageAdView2(Context context) {
        super(context);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    /**
     * Reads data from {@link AdData}, loads images with {@link ImageLoader},
     * adds them to the view, and prepares the click action with an {@link View.OnClickListener}.
     */
    public final void showImage() {

        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSkipView();
                handleAdClick(adData.endCardInfo.clickUrl, null);
            }
        });

        ImageLoader loader = new ImageLoader(context);
        String imageUrl = adData.endCardInfo.imageUrl;
        loader.persistent = true;
        loader.url = imageUrl;
        loader.load(imageView);

        session.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        addView(imageView, params);
        buildViews();

        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(this));
        }
    }

    @Override
    public void setData(AdData adData) throws AdException {

        super.setData(adData);

        if (!UrlUtils.isNetworkUrl(this.adData.endCardInfo.imageUrl)) {
            throw new AdException(AdError2.IMAGE_URL_INVALID);
        }

        try {
            session.putExtra(StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
            showImage();
        } catch (Exception e) {
            throw new AdException(AdError2.IMAGE_SHOW_FAILED);
        }
    }

}
