package com.eldedor.android.mediation.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.eldedor.android.mediation.api.IDrawMaterial;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.ISSPMedia;

/** A native ad: texts, icon and media that the host lays out. */
public abstract class EmbeddedMaterialImpl extends MaterialImpl implements IEmbeddedMaterial, IDrawMaterial {
    private boolean shown;

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getActionTitle() {
        return null;
    }

    public String getIconUrl() {
        return null;
    }

    public String getBannerUrl() {
        return null;
    }

    /** 0 image, 1 video. */
    public int getMediaType() {
        return 0;
    }

    public float getHeightWidthRatio() {
        return 0.5235602F;
    }

    @Override
    public boolean hasIcon() {
        return !TextUtils.isEmpty(getIconUrl());
    }

    @Override
    public void loadIcon(ImageView imageView) {
        if (hasIcon()) Glide.with(imageView).load(getIconUrl()).into(imageView);
    }

    /** The banner image; adapters with video or image lists return their own media. */
    public ISSPMedia getMedia(Context context, boolean cutMedia) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ISSPMedia() {
            @Override
            public View getMediaView() {
                return imageView;
            }

            @Override
            public boolean supportCut() {
                return false;
            }

            @Override
            public void loadMedia() {
                if (!TextUtils.isEmpty(getBannerUrl())) Glide.with(imageView).load(getBannerUrl()).into(imageView);
            }

            @Override
            public void recycle() {
                imageView.setImageDrawable(null);
            }
        };
    }

    /** Remembers a view that belongs to the ad (title, icon, banner ...). */
    public boolean registerView(Context context, View view) {
        return false;
    }

    public void unRegisterView() {
    }

    /** Binds the registered views to the network's ad and returns the view to show. */
    public View wrapMaterialView(View container, View title, View imageView, View iconView, View buttonView, View videoView) {
        return container;
    }

    public void setUpExtraLogo(ImageView logo) {
    }

    public void enablePauseIcon(Bitmap bitmap, int width) {
    }

    @Override
    public void onShown() {
        if (!shown) {
            shown = true;
            onSSPShown();
        }
    }
}
