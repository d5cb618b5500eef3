package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.core.click.BaseClickHandler;
import com.bytedance.sdk.openadsdk.core.click.DrawClickHandler;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.utils.AdUtils;

/** A draw (full-height video) feed ad: a feed ad whose playback the host may pause with its own icon. */
public class TTDrawFeedAdImpl extends TTFeedAdImpl implements TTDrawFeedAd {
    private boolean canInterruptVideoPlay;
    private Bitmap pauseIcon;
    private int pauseIconSizeDp;
    private DrawVideoListener drawVideoListener;

    TTDrawFeedAdImpl(Context context, k ad) {
        super(context, ad);
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public boolean canInterruptVideoPlay() {
        return canInterruptVideoPlay;
    }

    @Override
    public void setPauseIcon(Bitmap icon, int sizeDp) {
        pauseIcon = icon;
        pauseIconSizeDp = sizeDp;
    }

    @Override
    public void setDrawVideoListener(DrawVideoListener listener) {
        drawVideoListener = listener;
    }

    /** A draw ad's clicks, its own view's too, go through the draw click handler, which tells the draw listener. */
    @Override
    BaseClickHandler newClickHandler() {
        DrawClickHandler handler = new DrawClickHandler(context, (AdInfo) ad, AdUtils.getTag(TTAdNativeImpl.TYPE_DRAW_FEED),
                TTAdNativeImpl.TYPE_DRAW_FEED);
        handler.setDrawVideoListener(drawVideoListener);
        getAdView().setOnClickListener(handler);
        return handler;
    }
}
