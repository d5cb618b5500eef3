package com.eldedor.android.mediation.impl.tt;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.ISSPMedia;

public class DrawFeedMaterial2 extends FeedMaterial {
    private TTDrawFeedAd drawFeedAd;
    boolean playing = false;
    boolean pauseIconEnabled = false;

    DrawFeedMaterial2(TTDrawFeedAd _drawFeedAd, Context context) {
        super(_drawFeedAd, context);
        drawFeedAd = _drawFeedAd;
        drawFeedAd.setCanInterruptVideoPlay(false);
        drawFeedAd.setVideoAdListener(new DrawVideoAdListener(this));
        drawFeedAd.setDrawVideoListener(new DrawVideoInteractionListener(this));
    }

    class DrawFeedMediaHolder implements ISSPMedia {
        private FrameLayout mediaLayout;
        DrawFeedMediaHolder(View drawFeedAdView) {
            mediaLayout = new MediaContainer(this, drawFeedAdView.getContext(), DrawFeedMaterial2.this);
            mediaLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mediaLayout.addView(drawFeedAdView);
            mediaLayout.setTag(StringFog.decrypt(""));
        }

        @Override
        public boolean supportCut() {
            return false;
        }

        @Override
        public void recycle() {

        }

        @Override
        public View getMediaView() {
            return mediaLayout;
        }

        @Override
        public void loadMedia() {
        }
    }

    @Override
    public void enablePauseIcon(Bitmap bitmap, int width) {
        pauseIconEnabled = true;
        drawFeedAd.setCanInterruptVideoPlay(true);
        drawFeedAd.setPauseIcon(bitmap, width);

    }

    @Override
    public float getHeightWidthRatio() {
        if (drawFeedAd.getImageMode() == TTAdConstant.IMAGE_MODE_VIDEO_VERTICAL) {
            return 16.0f / 9;
        }
        return super.getHeightWidthRatio();
    }

    @Override
    public ISSPMedia getMedia(Context context, boolean ignoreMinHeight) {
        View drawFeedAdView = drawFeedAd.getAdView();
        if (drawFeedAdView != null && ignoreMinHeight) {
            return new DrawFeedMediaHolder(drawFeedAdView);
        }
        return super.getMedia(context, ignoreMinHeight);
    }

    @Override
    public View wrapMaterialView(View ad, View container, View call2acttion, View close, View dislike, View ad_info) {
        View mediaView = ad.findViewWithTag(StringFog.decrypt(""));
        if (mediaView != null) {
            registerView(ad.getContext(), mediaView);
        }
        return super.wrapMaterialView(ad, container, call2acttion, close, dislike, ad_info);
    }

    @Override
    public int getMaterialType() {
        return 68;
    }
}
