package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageAdView extends BaseExpressView {
    public ImageAdView(Context context) {
        super(context);
    }

    @Override
    public void attachContainer(FrameLayout container) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(imageView, layoutParams);
        if (style == 2) {
            imageView.setOnClickListener(clickListener);
        }
        ImageLoader loader = new ImageLoader(context);
        loader.url = adData.endCardInfo.cacheKey;
        loader.load(imageView);
    }
}
